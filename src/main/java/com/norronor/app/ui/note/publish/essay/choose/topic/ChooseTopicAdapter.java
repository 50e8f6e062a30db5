/*
 * Binds TravelTopicResponse entries as rows with a hashtag label on the left and, on the right, a
 * count followed by a content-type name.
 */
package com.norronor.app.ui.note.publish.essay.choose.topic;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ChooseTopicItemBinding;
import com.norronor.app.api.responses.TravelTopicResponse;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ChooseTopicAdapter extends CommonAdapter<TravelTopicResponse> {

    public ChooseTopicAdapter(Context context) {
        super(context, R.layout.choose_topic_item);
    }

    @Override
    public Class<ChooseTopicItemBinding> getViewBindClass(int viewType) {
        return ChooseTopicItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        TravelTopicResponse item = getItem(i);
        ChooseTopicItemBinding viewBinding = (ChooseTopicItemBinding) holder.getViewBinding();
        // The label is "# " followed by the content. For example, "Beach" becomes "# Beach".
        viewBinding.tvLeft.setText(Intrinsics.stringPlus("# ", item.getDataContent()));
        // Quantity 12 with type "travels" shows "12条" followed by the user_travel_note string. Any
        // other type shows just "12条".
        viewBinding.tvRight.setText("" + item.getQuantity() + "条" + getNameByType(item.getContentPieceType()));
    }

    private String getNameByType(String contentPieceType) {
        // Intrinsics.areEqual accepts null, so a null type yields "" instead of throwing.
        return Intrinsics.areEqual(contentPieceType, "travels") ? mContext.getString(R.string.user_travel_note) : "";
    }
}
