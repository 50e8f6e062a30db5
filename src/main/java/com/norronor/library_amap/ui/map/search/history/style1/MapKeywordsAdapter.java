/*
 * Shows the keyword history as one group of child rows, one per MapKeywords entry with its title,
 * followed by a footer. hasHeader returns false, so the group has no header row, while the footer
 * appears even when the list is empty or null. Replacing the list through setKeywordList redraws
 * the whole group.
 */
package com.norronor.library_amap.ui.map.search.history.style1;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.norronor.library_amap.R;
import com.norronor.library_amap.model.bean.MapKeywords;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapKeywordsAdapter extends GroupedRecyclerViewAdapter {
    public final Context context;
    public MapKeywordsAdapter(@NotNull Context context) {
        super(context);
        this.context = context;
    }

    @Nullable
    public List<MapKeywords> keywordList;

    /**
     * Everything sits in one group, so a child position is also the index into keywordList.
     */
    public final int getGroupCount() {
        return 1;
    }

    /**
     * The header is turned off, so the group shows no header row.
     */
    public final boolean hasHeader(int groupPosition) {
        return false;
    }

    /**
     * The footer is shown even when there are no keywords.
     */
    public final boolean hasFooter(int groupPosition) {
        return true;
    }

    public final int getChildrenCount(int groupPosition) {
        // A null list shows no child rows.
        if (this.keywordList == null) {
            return 0;
        }

        return this.keywordList.size();
    }

    public final int getHeaderLayout(int viewType) {
        return R.layout.map_keyword_item_header;
    }

    public final int getFooterLayout(int viewType) {
        return R.layout.map_keyword_item_footer;
    }

    public final int getChildLayout(int viewType) {
        return R.layout.map_keyword_item_child;
    }

    @Nullable
    public final List<MapKeywords> getKeywordList() {
        return this.keywordList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setKeywordList(@Nullable List<MapKeywords> value) {
        // Stores the given list without copying it and redraws all rows.
        this.keywordList = value;
        notifyDataSetChanged();
    }

    public void onBindHeaderViewHolder(@NotNull BaseViewHolder holder, int groupPosition) {
    }

    @RequiresApi(23)
    public void onBindChildViewHolder(@NotNull BaseViewHolder holder, int groupPosition, int childPosition) {
        if (this.keywordList != null) {
            MapKeywords data = this.keywordList.get(childPosition);
            if (data != null) {
                holder.setText(R.id.tvTitle, data.getTitle());
            }
        }
    }

    public void onBindFooterViewHolder(@NotNull BaseViewHolder holder, int groupPosition) {
    }
}
