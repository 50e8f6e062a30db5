/*
 * Lays out the right-hand category pane as grouped sections, one group per parent Category. Each
 * group has a header with the parent's name, a row for each child category, and a banner footer
 * only when the parent has banners. The whole list is replaced through setCategoryList, which
 * refreshes every row. Each count and bind method rereads categoryList and treats a null list, a
 * null group or a null child list as empty.
 */
package com.norronor.category.ui.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.banner.BaseBanner;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.Category;

import java.util.List;

/**
 * 右侧商品分类适配器
 */
public final class RightCategoryAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Kept for resolving dimension resources and for building the banner indicator and adapter in
     * footer binds.
     */
    public final Context context;

    public List<Category> categoryList;

    public RightCategoryAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final List<Category> getCategoryList() {
        return categoryList;
    }

    public final void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categoryList == null || categoryList.get(groupPosition) == null || categoryList.get(groupPosition).getChildList() == null ? 0 : categoryList.get(groupPosition).getChildList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, even one with no children.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // A footer exists only for a non-null, non-empty banner list, so onBindFooterViewHolder is
        // reached only for groups that have banners.
        return categoryList != null && categoryList.get(groupPosition) != null && categoryList.get(groupPosition).getBanners() != null && categoryList.get(groupPosition).getBanners().size() > 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.category_item_right_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.category_item_right_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.category_item_right;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tvParentCategoryName, categoryList == null || categoryList.get(groupPosition) == null ? null : categoryList.get(groupPosition).getName());
        // The first group's header takes the dp_20 top and dp_15 bottom dimensions as padding, and
        // every later group takes dp_18 and dp_8, setting both values on each bind so recycled
        // headers do not keep the wrong spacing.
        holder.itemView.setPadding(0, groupPosition == 0 ? context.getResources().getDimensionPixelSize(R.dimen.dp_20) : context.getResources().getDimensionPixelSize(R.dimen.dp_18), 0, groupPosition == 0 ? context.getResources().getDimensionPixelSize(R.dimen.dp_15) : context.getResources().getDimensionPixelSize(R.dimen.dp_8));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        BaseBanner banner = holder.getView(R.id.banner);
        // Each bind builds a fresh indicator and a new BannerAdapter filled with this group's
        // banners, so a recycled footer never shows banners left over from another group.
        banner.setIndicator(new RectangleIndicator(context));
        banner.getIndicatorConfig().setMargins(new IndicatorConfig.Margins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp_4)));
        com.norronor.app.base.banner.BannerAdapter bannerAdapter = new com.norronor.app.base.banner.BannerAdapter(context);
        bannerAdapter.setDatas(getCategoryList() == null || getCategoryList().get(groupPosition) == null ? null : getCategoryList().get(groupPosition).getBanners());
        banner.setAdapter(bannerAdapter);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Category category = categoryList == null || categoryList.get(groupPosition) == null || categoryList.get(groupPosition).getChildList() == null ? null : categoryList.get(groupPosition).getChildList().get(childPosition);
        // A missing child still binds, with the loading drawable passed for both image slots and a
        // null name.
        ImageUtils.display(context, category == null ? null : category.getIcon(), holder.getView(R.id.ivCategoryIcon),
                R.drawable.icon_normal_loading, R.drawable.icon_normal_loading);
        holder.setText(R.id.tvCategoryName, category == null ? null : category.getName());
    }
}
