/*
 * Draws the left-hand parent category column, where one row is selected and the rows directly
 * above and below it get their own edge backgrounds. The selection lives in selectedCategoryIndex.
 * The setter asks RecyclerView to rebind a three-row window around the old index and around the
 * new one. onBindViewHolder then reads the field to choose each row's background, indicator, text
 * colour and boldness.
 */
package com.norronor.category.ui.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norronor.category.R;
import com.norronor.category.api.responses.Category;
import com.norronor.category.databinding.CategoryItemLeftBinding;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 左侧父级分类适配器
 */
public final class LeftCategoryAdapter extends CommonAdapter<Category> {

    /**
     * Starts at 0, so the first row is drawn as selected until the setter runs; writing this
     * public field directly skips the redraw notifications.
     */
    public int selectedCategoryIndex;

    public LeftCategoryAdapter(@NonNull Context context) {
        super(context, R.layout.category_item_left);
    }

    public final int getSelectedCategoryIndex() {
        return selectedCategoryIndex;
    }

    /**
     * The old and the new index are redrawn with the rows beside them, whose backgrounds follow the
     * selection, so the old rows lose their highlight; the field is only set afterwards, and the
     * rows rebind later with the new value.
     */
    public final void setSelectedCategoryIndex(int selectedCategoryIndex) {
        // For an old index of 4 this refreshes rows 3 to 5; for index 0 the start is clamped, so
        // rows 0 to 2 are refreshed.
        notifyItemRangeChanged(Math.max(this.selectedCategoryIndex - 1, 0), 3);
        notifyItemRangeChanged(Math.max(selectedCategoryIndex - 1, 0), 3);
        this.selectedCategoryIndex = selectedCategoryIndex;
    }

    @NonNull
    @Override
    public Class<CategoryItemLeftBinding> getViewBindClass(int viewType) {
        return CategoryItemLeftBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The neighbour cases are tested before the selected case; with index 0 the previous-row
        // case would need position -1, so no row takes the prev background.
        if (position == selectedCategoryIndex - 1) {
            holder.mItemView.setBackgroundResource(R.drawable.goods_category_selected_prev);
        } else if (position == selectedCategoryIndex + 1) {
            holder.mItemView.setBackgroundResource(R.drawable.goods_category_selected_next);
        } else {
            if (position == selectedCategoryIndex) {
                holder.mItemView.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.c_ffffff));
            } else {
                holder.mItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.page_main_background_color));
            }
        }

        CategoryItemLeftBinding viewBinding = (CategoryItemLeftBinding) holder.getViewBinding();

        Category category = getItem(position);
        viewBinding.tvCategoryName.setText(category.getName());

        // The selected row gets the indicator, highlight colour and fake bold, and the else branch
        // resets all three, because a recycled view keeps whatever an earlier binding set.
        if (position == selectedCategoryIndex) {
            viewBinding.vIndicator.setVisibility(View.VISIBLE);
            viewBinding.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_high_light_theme));
            viewBinding.tvCategoryName.getPaint().setFakeBoldText(true);
        } else {
            viewBinding.vIndicator.setVisibility(View.GONE);
            viewBinding.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_theme));
            viewBinding.tvCategoryName.getPaint().setFakeBoldText(false);
            viewBinding.tvCategoryName.setTextAppearance(mContext, 0);
        }
    }
}
