/*
 * Shows keyword history as a single group in a grouped RecyclerView: one child row per MapKeywords
 * entry, with no header and a footer after the children. setKeywordList swaps the list and
 * refreshes the whole view. Child binding sets a title and an address line built from province,
 * city and snippet. The header and footer layouts are fixed, and their bind methods set nothing.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.history;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.xiangshuai.am.R;
import com.norronor.app.base.model.repository.MapKeywords;
import com.norronor.app.base.util.StringUtil;

import java.util.List;

public final class ChooseKeywordsAdapter extends GroupedRecyclerViewAdapter {

    public final Context context;

    /**
     * This list may be null. getChildrenCount then reports 0, leaving only the footer in the
     * group.
     */
    public List<MapKeywords> keywordList;

    public ChooseKeywordsAdapter(@NonNull Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public int getGroupCount() {
        // There is exactly one group, so only childPosition indexes keywordList.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return (keywordList == null) ? 0 : keywordList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // The footer is reported for the group even when keywordList is empty or null.
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // This layout only matters if hasHeader returns true.
        return R.layout.choose_point_keyword_item_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.choose_point_keyword_item_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.choose_point_keyword_item_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (keywordList != null) {
            MapKeywords mapKeywords = keywordList.get(childPosition);
            // Null entries are skipped, and their row's text is left untouched.
            if (mapKeywords != null) {
                holder.setText(com.norronor.amap.R.id.tvTitle, mapKeywords.getTitle());
                // Province and city are joined with no separator, followed by the snippet passed
                // through StringUtil.emptyOrDefault with an empty default. For example,
                // "Zhejiang", "Hangzhou" and "West Lake" give "ZhejiangHangzhouWest Lake".
                holder.setText(R.id.tvAddress, "" + mapKeywords.getProvinceName() + mapKeywords.getCityName() + StringUtil.emptyOrDefault(mapKeywords.getSnippet(), ""));
            }
        }
    }

    public final List<MapKeywords> getKeywordList() {
        return keywordList;
    }

    public final void setKeywordList(List<MapKeywords> keywordList) {
        // The reference is stored without copying. A full refresh follows because the child count
        // may have changed.
        this.keywordList = keywordList;
        notifyDataSetChanged();
    }
}
