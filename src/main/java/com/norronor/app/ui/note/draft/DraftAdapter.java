/*
 * Shows saved drafts as list rows and passes row actions back to whoever owns the adapter. For
 * each draft, onBindViewHolder fills in the title, the content after ContentTextUtil processing,
 * and a line built from the formatted modify time and the content length. The edit and publish
 * buttons are registered on the holder, and no handler for them is attached here. A tap on the
 * delete view calls deleteListener, a public field that can be set directly or through the setter.
 */
package com.norronor.app.ui.note.draft;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DraftItemBinding;
import com.norronor.app.api.responses.TravelListResponse;
import com.norronor.app.base.util.DateUtil;
import com.norronor.app.util.topic.ContentTextUtil;
import com.norronor.category.ui.address.SwipeItemLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @Pakage: com.norronor.app.ui.note.draft
 * @FileName: DraftAdapter
 */
public final class DraftAdapter extends CommonAdapter<TravelListResponse> {
    /**
     * Called with the row position, the tapped view and the row's root SwipeItemLayout; while it
     * is null, delete taps do nothing.
     */
    public Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener;

    public DraftAdapter(Context context) {
        super(context, R.layout.draft_item);
    }

    @Override
    public Class<DraftItemBinding> getViewBindClass(int viewType) {
        return DraftItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       final TravelListResponse item = getItem(position);

        DraftItemBinding viewBinding = (DraftItemBinding) holder.getViewBinding();

        viewBinding.tvTitle.setText(item.getTitle());
        viewBinding.tvMessage.setText(ContentTextUtil.getContentAndAtsInfo(item.getContent()));
        // The count is the raw character length of the content, so content "hello" gives 5 and
        // null content gives 0.
        viewBinding.tvTimeAndCount.setText(mContext.getString(R.string.notes_drafts_time_and_count,
                DateUtil.getFormatTime(item.getModifyTime()),
                item.getContent() == null ? 0 : item.getContent().length()));

        holder.addOnClickListener(R.id.tvEdit);
        holder.addOnClickListener(R.id.tvPublish);

        // The position passed to the listener is the one captured when the row was bound.
        viewBinding.vDelete.setOnClickListener(view -> {
            if (deleteListener != null)
                deleteListener.invoke(position, view, viewBinding.rootView);
        });
    }

    /**
     * Casts the wildcard-typed field to the exact Function3 type so callers get concrete parameter
     * types.
     */
    public final Function3<Integer, View, SwipeItemLayout, Unit> getDeleteListener() {
        return (Function3<Integer, View, SwipeItemLayout, Unit>) deleteListener;
    }

    public final void setDeleteListener(Function3<? super Integer, ? super View, ? super SwipeItemLayout, Unit> deleteListener) {
        this.deleteListener = deleteListener;
    }
}
