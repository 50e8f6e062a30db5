/*
 * Binds string rows into fault_search_item views, choosing each row's status from its position
 * rather than its item. Row 0 gets the connected icon, the normal text and color c_3BC28E. Every
 * other row gets the error icon, the error text and color c_ED502D. selectedCategoryIndex records
 * one selected row, and changing it redraws the old and the new row.
 */
package com.norronor.app.ui.serve.fault;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.FaultSearchItemBinding;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class FaultSearchAdapter extends CommonAdapter<String> {

    @Override
    public Class<FaultSearchItemBinding> getViewBindClass(int viewType) {
        return FaultSearchItemBinding.class;
    }

    /**
     * Starts at 0; onBindViewHolder does not read it.
     */
    public int selectedCategoryIndex;

    public FaultSearchAdapter(Context context) {
        super(context, R.layout.fault_search_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedCategoryIndex() {
        return selectedCategoryIndex;
    }

    /**
     * Notifies the old row before overwriting the field. For example, going from 0 to 2 redraws
     * rows 0 and 2. Setting the same value notifies that row twice.
     */
    public final void setSelectedCategoryIndex(int value) {
        this.notifyItemChanged(this.selectedCategoryIndex);
        this.notifyItemChanged(value);
        this.selectedCategoryIndex = value;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FaultSearchItemBinding viewBinding = (FaultSearchItemBinding) holder.getViewBinding();
        // Position 0 maps to Normal and all others to Error. The default branch cannot be reached
        // because the enum has only two constants.
        switch (position == 0 ? SignalState.Normal : SignalState.Error) {
            case Normal:
                viewBinding.stateImage.setImageResource(R.drawable.icon_link_connected);
                // Both branches set every view, so a recycled holder never keeps the previous
                // row's icon, text or color.
                viewBinding.stateImage.setVisibility(View.VISIBLE);
                viewBinding.stateText.setText(this.mContext.getString(R.string.serve_fault_normal));
                viewBinding.stateText.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.c_3BC28E));
                break;
            case Error:
                viewBinding.stateImage.setImageResource(R.drawable.icon_fault_error);
                viewBinding.stateImage.setVisibility(View.VISIBLE);
                viewBinding.stateText.setText(this.mContext.getString(R.string.serve_fault_erro));
                viewBinding.stateText.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.c_ED502D));
                break;
            default:
                break;
        }
    }

    public enum SignalState {
        Normal,
        Error
    }
}
