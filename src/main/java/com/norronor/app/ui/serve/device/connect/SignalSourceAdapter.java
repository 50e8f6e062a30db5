/*
 * Binds each row of a signal-source list to a state icon, label and text colour. The state comes
 * from the row position alone: row 0 shows Success and every other row shows Error, whatever the
 * item text is. selectedCategoryIndex records a chosen row, and its setter asks the list to redraw
 * both the previously chosen row and the newly chosen one.
 */
package com.norronor.app.ui.serve.device.connect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.SignalSourceItemBinding;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class SignalSourceAdapter extends CommonAdapter<String> {
    /**
     * Starts at 0. It is public, so writing it directly skips the row refresh that
     * setSelectedCategoryIndex performs.
     */
    public int selectedCategoryIndex;

    public SignalSourceAdapter(Context context) {
        super(context, R.layout.signal_source_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getSelectedCategoryIndex() {
        return this.selectedCategoryIndex;
    }

    @Override // library.common.framework.ui.adapter.recyclerview.CommonAdapter
    public Class<SignalSourceItemBinding> getViewBindClass(int i) {
        return SignalSourceItemBinding.class;
    }

    @Override // library.common.framework.ui.adapter.recyclerview.CommonAdapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SignalState state;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SignalSourceItemBinding binding = (SignalSourceItemBinding) viewHolder.getViewBinding();
        // Example: with three rows, position 0 gets Success and positions 1 and 2 get Error.
        if (i == 0) {
            state = SignalState.Success;
        } else {
            state = SignalState.Error;
        }
        // The branches test ordinals, which follow declaration order (Success 0, Error 1,
        // Connecting 2). Reordering the enum therefore changes which look each state gets.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            binding.ivState.setImageResource(R.drawable.icon_link_connected);
            binding.ivState.setVisibility(View.VISIBLE);
            binding.tvState.setText(this.mContext.getString(R.string.serve_connect_success));
            binding.tvState.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.c_3BC28E));
        } else if (ordinal == 1) {
            binding.ivState.setImageResource(R.drawable.ic_link_refresh);
            binding.ivState.setVisibility(View.VISIBLE);
            TextView textView = binding.tvState;
            textView.setText(this.mContext.getString(R.string.serve_connect_error));
            binding.tvState.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.text_color_shallow_theme));
        } else if (ordinal == 2) {
            // GONE removes the icon from the layout entirely, so only the text takes space in this
            // state.
            binding.ivState.setVisibility(View.GONE);
            TextView textView2 = binding.tvState;
            textView2.setText(this.mContext.getString(R.string.serve_connect_ing));
            binding.tvState.setTextColor(ContextCompat.getColor(this.mContext, com.norronor.amap.R.color.text_color_shallow_theme));
        }
    }

    public final void setSelectedCategoryIndex(int index) {
        // The old index is read before it is overwritten below. Example: moving from 1 to 3
        // refreshes rows 1 and 3.
        notifyItemChanged(this.selectedCategoryIndex);
        notifyItemChanged(index);
        this.selectedCategoryIndex = index;
    }

    public enum SignalState {
        Success,
        Error,
        Connecting
    }
}
