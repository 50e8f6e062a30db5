/*
 * Binds each ShareTypeBean in the list to one comm_share_layout row, putting its name in tvName
 * and its icon resource in ivIcon, with one view-binding class for every item type.
 */
package com.norronor.app.base.dialog;

import android.content.Context;

import com.norronor.app.base.R;
import com.norronor.app.base.api.responses.ShareTypeBean;
import com.norronor.app.base.databinding.CommShareLayoutBinding;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class CommShareAdapter extends CommonAdapter<ShareTypeBean> {
    public CommShareAdapter(Context context) {
        super(context, R.layout.comm_share_layout);
    }

    /**
     * The cast to CommShareLayoutBinding matches because getViewBindClass returns that class
     * whatever the view type is.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShareTypeBean item = getItem(position);
        CommShareLayoutBinding viewBinding = (CommShareLayoutBinding) holder.getViewBinding();
        viewBinding.tvName.setText(item.getName());
        viewBinding.ivIcon.setImageResource(item.getIcon());
    }

    @Override
    public Class<CommShareLayoutBinding> getViewBindClass(int type) {
        return CommShareLayoutBinding.class;
    }
}
