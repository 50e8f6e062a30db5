/*
 * Turns a flat list of strings into alternating date headers and clip grids. MultiTypeSupport
 * classifies each entry by whether it is empty, and the resulting type number then picks the
 * layout, the view-binding class and the bind branch, so those three mappings must agree. Each
 * grid row holds a nested DvrVideoAdapter over a fixed set of time labels shown in three columns.
 */
package com.norronor.app.ui.serve.dvr;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import java.util.Arrays;
import com.selneren.app.databinding.DvrDateItemLayoutBinding;
import com.selneren.app.databinding.DvrVideoChildItemBinding;
import com.selneren.app.databinding.DvrVideoItemLayoutBinding;
import com.norronor.amap.R;

import java.util.List;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @Description：行车记录
 */
public final class VehicleDvrAdapter extends MultiTypeAdapter<String> {


    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 初始化
     * /////////////////////////////////////////////////////////////////////////
     */
    public VehicleDvrAdapter(Context context) {
        super(context, new MultiTypeSupport<String>() {
            public int getLayoutId(int itemType) {
                // Type 0 maps to the date layout, and every other value falls through to the video
                // layout.
                return VehicleDvrAdapter.ItemTypeEnum.DateItem.getType() == itemType ? com.xiangshuai.am.R.layout.dvr_date_item_layout : com.xiangshuai.am.R.layout.dvr_video_item_layout;
            }

            public int getItemViewType(String item, int position) {
                // A non-empty string is a date header, while an empty or null one is a video row;
                // for example, entries of label, empty, label give types 0, 1, 0.
                return (!TextUtils.isEmpty(item) ? VehicleDvrAdapter.ItemTypeEnum.DateItem : VehicleDvrAdapter.ItemTypeEnum.VideoItem).getType();
            }
        });
    }

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 覆写
     * /////////////////////////////////////////////////////////////////////////
     */
    public Class<? extends ViewBinding> getViewBindClass(int itemType) {
        // This must match getLayoutId, because onBindViewHolder casts the holder's binding to the
        // class chosen here, and a mismatch would throw ClassCastException.
        return VehicleDvrAdapter.ItemTypeEnum.DateItem.getType() == itemType ? DvrDateItemLayoutBinding.class : DvrVideoItemLayoutBinding.class;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = this.getItem(position);
        int itemViewType = this.getItemViewType(position);
        Object viewBinding = holder.getViewBinding();
        if (itemViewType == VehicleDvrAdapter.ItemTypeEnum.DateItem.getType()) {
            ((DvrDateItemLayoutBinding) viewBinding).dateText.setText(item);
        } else {
            DvrVideoItemLayoutBinding binding = (DvrVideoItemLayoutBinding) viewBinding;
            // A new layout manager and child adapter are set on every bind, so a recycled row
            // never keeps the previous row's grid.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
            List<String> times = Arrays.asList(new String[]{"05:00", "06:00", "07:00", "08:00"});
            binding.recyclerView.setAdapter(new DvrVideoAdapter(this.mContext, times));

            // 网格分隔线，最后一项不显示
            RecyclerViewDivider.Companion dividerFactory = RecyclerViewDivider.Companion;
            RecyclerViewDivider.Builder builder = dividerFactory.with(this.mContext);
            builder.size(this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
            builder.asSpace();
            RecyclerViewDivider divider = builder.build();
            // The divider is built on every bind but attached only while the grid has no
            // decoration yet; recycled holders keep their decorations, so adding it each time
            // would stack the spacing.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                divider.addTo(binding.recyclerView);
            }
        }
    }

    public enum ItemTypeEnum {
        /**
         * These numbers are the view types the RecyclerView sees and compares in every branch
         * above.
         */
        DateItem(0),
        VideoItem(1);

        public final int type;

        public final int getType() {
            return this.type;
        }

        ItemTypeEnum(int value) {
            this.type = value;
        }
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * VehicleDvrAdapter.
     */
    public final class DvrVideoAdapter extends CommonAdapter<String> {
        public Class<DvrVideoChildItemBinding> getViewBindClass(int viewType) {
            return DvrVideoChildItemBinding.class;
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            String item = this.getItem(position);
            DvrVideoChildItemBinding binding = (DvrVideoChildItemBinding) holder.getViewBinding();
            // Each time label is written directly into the child item's text view.
            binding.dateText.setText(item);
        }

        public int getItemCount() {
            // The count follows the list given to the constructor, which is the four time labels
            // in the binding above.
            return this.getDataSource().size();
        }

        public DvrVideoAdapter(Context context, List<String> dataSource) {
            super(context, dataSource, com.xiangshuai.am.R.layout.dvr_video_child_item);
        }
    }
}
