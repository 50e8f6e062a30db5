/*
 * Shows the photos picked for a post and lets the user remove them. An http path is displayed as a
 * remote image, otherwise an existing local file is loaded, and the video badge appears only for
 * items with a positive duration. The delete button updates the shared data list and then calls
 * checkListener. getFileCount counts the entries whose path FileUtils reports as an existing file.
 */
package com.norronor.app.ui.note.publish.essay.adapter;

import android.content.Context;
import android.view.View;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.PublishPhotoItemBinding;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * @FileName: PublishPhotoAdapter
 * @Describe: 发布图片
 */
public final class PublishPhotoAdapter extends CommonAdapter<Photo> {

    /**
     * Invoked with no arguments after every delete; while it is null, nothing runs after a
     * removal.
     */
    public Function0<Unit> checkListener;

    public PublishPhotoAdapter(Context context) {
        super(context, R.layout.publish_photo_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    /**
     * Returns 0 when there is no data source. Otherwise it counts each photo whose path passes
     * FileUtils.fileExists, so a list holding one remote URL and two existing local files returns
     * whatever fileExists reports for the URL, plus 2.
     */
    public final int getFileCount() {
        Iterable<Photo> dataSource = getDataSource();
        if (dataSource == null) {
            return 0;
        }
        ArrayList<Photo> list = new ArrayList<>();
        for (Photo photo : dataSource) {
            if (FileUtils.fileExists(photo.path)) {
                list.add(photo);
            }
        }
        return list.size();
    }

    @Override
    public Class<PublishPhotoItemBinding> getViewBindClass(int viewType) {
        return PublishPhotoItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Photo item = getItem(position);
        PublishPhotoItemBinding viewBinding = (PublishPhotoItemBinding) holder.getViewBinding();
        // The null check comes before startsWith, and paths without the http prefix fall through
        // to the local-file check.
        if (item.path != null && item.path.startsWith("http")) {
            ImageUtils.display(mContext, item.path, viewBinding.ivCover);
        } else if (FileUtils.fileExists(item.path)) {
            ImageUtils.displayLocal(mContext, new File(item.path), viewBinding.ivCover);
        }
        // A duration of 0 or less hides the video badge.
        viewBinding.ivVideo.setVisibility(item.duration > 0 ? View.VISIBLE : View.GONE);
        // Row 0 goes through the adapter's remove. Other rows are removed from the data source
        // directly at the row's current position (a row below an earlier removal is not bound
        // again), then the range change lets later rows rebind with their shifted positions. The
        // check listener runs after either branch.
        viewBinding.ivDelete.setOnClickListener(view -> {
            // This is read at click time, not bind time, so it reflects any removals made since
            // the row was bound.
            int current = holder.getBindingAdapterPosition();
            if (position == 0) {
                remove(mDatas.indexOf(item));
            } else {
                getDataSource().remove(item);
                notifyItemRemoved(current);
                // For example, with 4 items, deleting current position 1 leaves a size of 3 and
                // marks positions 1 and 2 as changed.
                notifyItemRangeChanged(current, getDataSource().size() - current);
            }
            if (checkListener != null)
                checkListener.invoke();
        });

    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
