/*
 * Binds the left column of product categories, with each row showing a category name. The row at
 * selectedCategoryIndex gets a white background, a visible right indicator, the highlight text
 * colour and fake-bold text. The rows directly above and below it get their own background
 * drawables, and every other row uses the page background. setSelectedCategoryIndex redraws the
 * rows whose look depends on the old and new selection, then stores the new index.
 */
package com.norronor.app.ui.serve.device.list.adapter;

import android.content.Context;
import android.view.View;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DeviceItemLeftBinding;
import com.norronor.app.api.responses.SmartProductTypeTree;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @功能描述 : 左侧的商品分类
 */
public final class LeftDeviceAdapter extends CommonAdapter<SmartProductTypeTree> {
    /**
     * Starts at 0, so the first category is highlighted before any selection is made. Because the
     * field is public, direct writes skip the refresh.
     */
    public int selectedCategoryIndex;

    public LeftDeviceAdapter(Context context) {
        super(context, R.layout.device_item_left);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedCategoryIndex() {
        return this.selectedCategoryIndex;
    }

    @Override // library.common.framework.ui.adapter.recyclerview.CommonAdapter
    public Class<DeviceItemLeftBinding> getViewBindClass(int i) {
        return DeviceItemLeftBinding.class;
    }

    @Override // library.common.framework.ui.adapter.recyclerview.CommonAdapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int selected = this.selectedCategoryIndex;
        // The three positions tested are always distinct, so the order of the checks does not
        // matter. Example: with selected 3, row 2 gets the prev drawable, row 4 the next drawable,
        // row 3 white, and all other rows the page colour. With selected 0, no row matches 0 - 1.
        if (i == selected - 1) {
            viewHolder.mItemView.setBackgroundResource(R.drawable.device_selected_prev);
        } else if (i == selected + 1) {
            viewHolder.mItemView.setBackgroundResource(R.drawable.device_selected_next);
        } else if (i == selected) {
            viewHolder.mItemView.setBackgroundColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.c_ffffff));
        } else {
            viewHolder.mItemView.setBackgroundColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.page_main_background_color));
        }
        DeviceItemLeftBinding binding = (DeviceItemLeftBinding) viewHolder.getViewBinding();
        binding.nameTextView.setText(getItem(i).getName());
        // Every branch sets visibility, colour and bold, because RecyclerView reuses item views
        // and would otherwise keep styling from an earlier row.
        if (i == this.selectedCategoryIndex) {
            binding.rightIndicatorView.setVisibility(View.VISIBLE);
            binding.nameTextView.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.text_color_high_light_theme));
            TextPaint textPaint = binding.nameTextView.getPaint();
            textPaint.setFakeBoldText(true);
            // This return keeps the unselected styling below from overriding the highlight.
            return;
        }
        binding.rightIndicatorView.setVisibility(View.GONE);
        binding.nameTextView.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.text_color_theme));
        TextPaint textPaint = binding.nameTextView.getPaint();
        textPaint.setFakeBoldText(false);
    }

    public final void setSelectedCategoryIndex(int index) {
        // Besides the old and new rows, their neighbours also change background in
        // onBindViewHolder, so each is notified with the rows beside it: moving from 2 to 5
        // refreshes rows 1 to 3 and 4 to 6.
        notifyItemRangeChanged(Math.max(this.selectedCategoryIndex - 1, 0), 3);
        // Math.max clamps the start at 0. Selecting row 0 therefore refreshes rows 0 to 2 instead
        // of starting at -1.
        notifyItemRangeChanged(Math.max(index - 1, 0), 3);
        // The index is stored only after both notifications, so the first range is still computed
        // from the old selection.
        this.selectedCategoryIndex = index;
    }
}
