/*
 * Binds a single-type list of strings to the dvr_list_item layout and loads a cover image into
 * each row. It also holds a no-argument Kotlin callback that callers set through setCheckListener.
 */
package com.norronor.app.ui.serve.dvr.media.detail;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DvrListItemBinding;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 描述 ： 行车记录
 */

public final class DvrDetailAdapter extends CommonAdapter<String> {

    /**
     * Stays null until it is assigned, and it is public, so callers can set it directly or through
     * the setter.
     */
    public Function0<Unit> checkListener;


    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 初始化
     * /////////////////////////////////////////////////////////////////////////
     */
    public DvrDetailAdapter(Context context) {
        // No data source is passed here, so rows appear only after data is set on the base
        // adapter.
        super(context, R.layout.dvr_list_item);
    }

    public Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public void setCheckListener(Function0<Unit> func) {
        this.checkListener = func;
    }

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 覆写
     * /////////////////////////////////////////////////////////////////////////
     */
    public Class<DvrListItemBinding> getViewBindClass(int itemType) {
        return DvrListItemBinding.class;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = this.getItem(position);
        DvrListItemBinding binding = (DvrListItemBinding) holder.getViewBinding();
        // The cover is loaded through ImageUtils.display, with the default photo drawable passed
        // for both drawable arguments.
        ImageUtils.display(this.mContext, "", binding.coverImage, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
    }
}
