package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishTopicItemBinding;
import com.norronor.app.api.responses.TravelTopicResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @Pakage: com.norronor.app.ui.note.publish.essay.adapter
 * @FileName: PublishTopicAdapter
 * @Describe: 发布话题
 */
public final class PublishTopicAdapter extends CommonAdapter<TravelTopicResponse> {

    /**
     * Notified after a topic is deleted so the owner can recheck its state. It may be null.
     */
    public Function0<Unit> checkListener;

    public PublishTopicAdapter(Context context) {
        super(context, R.layout.publish_topic_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<PublishTopicItemBinding> getViewBindClass(int viewType) {
        return PublishTopicItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TravelTopicResponse topicResponse = getItem(position);
        PublishTopicItemBinding viewBinding = (PublishTopicItemBinding) holder.getViewBinding();

        // Shows the topic content as is, with no "#" prefix, unlike the hot topic labels.
        viewBinding.tvName.setText(topicResponse.getDataContent());
        // Row 0 uses the adapter's remove. Other rows are removed from the data source and
        // notifyItemRemoved gets the row's current position, since rows below an earlier removal are
        // not bound again. The check listener runs after either branch.
        viewBinding.ivDelete.setOnClickListener(view -> {
            if (position == 0) {
                remove(mDatas.indexOf(topicResponse));
            } else {
                getDataSource().remove(topicResponse);
                notifyItemRemoved(holder.getBindingAdapterPosition());
            }
            if (checkListener != null)
                checkListener.invoke();
        });

    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
