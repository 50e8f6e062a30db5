/*
 * Lists the map points chosen for a post, showing each one's title with a delete button. A delete
 * tap removes the PoiItem from the shared data list and then calls checkListener, which lets the
 * owner react to the new selection.
 */
package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishPointItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @Pakage: com.norronor.app.ui.note.publish.essay.adapter
 * @FileName: PublishPointAdapter
 */
public final class PublishPointAdapter extends CommonAdapter<PoiItem> {

    /**
     * Runs after each delete; while it is null, deletions are not reported.
     */
    public Function0<Unit> checkListener;

    public PublishPointAdapter(Context context) {
        super(context, R.layout.publish_point_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<PublishPointItemBinding> getViewBindClass(int viewType) {
        return PublishPointItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PoiItem poiItem = getItem(position);
        PublishPointItemBinding viewBinding = (PublishPointItemBinding) holder.getViewBinding();

        viewBinding.tvName.setText(poiItem.getTitle());
        viewBinding.ivDelete.setOnClickListener(view -> {
            // Row 0 goes through the adapter's remove, using the index that indexOf finds in
            // mDatas. Any other row is removed from the data source by object and reported with
            // the position captured at bind time.
            if (position == 0) {
                remove(mDatas.indexOf(poiItem));
            } else {
                getDataSource().remove(poiItem);
                notifyItemRemoved(position);
            }
            if (checkListener != null)
                checkListener.invoke();
        });
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
