/*
 * Shows a list of label strings, binding each one as the text of the tvName view in its row.
 */
package com.norronor.app.ui.note.publish.essay.detail.adapter;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ShortTextDetailLabelItemBinding;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ShortTextDetailLabelAdapter extends CommonAdapter<String> {


    public ShortTextDetailLabelAdapter(Context context) {
        super(context, R.layout.short_text_detail_label_item);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Class<ShortTextDetailLabelItemBinding> getViewBindClass(int viewType) {
        return ShortTextDetailLabelItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The label string is set as-is.
        String item = getItem(position);
        ShortTextDetailLabelItemBinding viewBinding = (ShortTextDetailLabelItemBinding) holder.getViewBinding();

        viewBinding.tvName.setText(item);
    }
}
