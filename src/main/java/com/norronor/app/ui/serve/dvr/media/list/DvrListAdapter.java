/*
 * Shows a list of strings as dvr_list_item rows, where each row's cover image is loaded through
 * ImageUtils with photo_default as both placeholder and error drawable. A checkListener can be
 * stored and read back through its accessor pair.
 */
package com.norronor.app.ui.serve.dvr.media.list;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DvrListItemBinding;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class DvrListAdapter extends CommonAdapter<String> {
    public Function0<Unit> checkListener;

    public DvrListAdapter(Context context) {
        super(context, R.layout.dvr_list_item);
        // Java requires the super call first, so this null check runs only after the superclass
        // has already received the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Returns whatever was last passed to setCheckListener; the field is also public, so callers
     * may set it directly.
     */
    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String item = getItem(position);
        DvrListItemBinding viewBinding = (DvrListItemBinding) holder.getViewBinding();
        // No field of item is used here, so every row gets the same image request.
        ImageUtils.display(mContext, "", viewBinding.coverImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
    }

    @Override
    public Class<DvrListItemBinding> getViewBindClass(int viewType) {
        return DvrListItemBinding.class;
    }
}
