/*
 * Binds each ActionCustomer to an action_join_item row that shows only the customer's avatar,
 * drawn as a circle, loaded through ImageUtils.display for the bound position.
 */
package com.norronor.app.ui.user.action.detail;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ActionJoinItemBinding;
import com.norronor.app.api.responses.ActionCustomer;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ActionJoinAdapter extends CommonAdapter<ActionCustomer> {
    public Function0<Unit> checkListener;

    public ActionJoinAdapter(Context context) {
        super(context, R.layout.action_join_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<ActionJoinItemBinding> getViewBindClass(int vt) {
        return ActionJoinItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActionCustomer actionCustomer = getItem(position);
        ActionJoinItemBinding binding = holder.getViewBinding();

        binding.ivAvatar.setDrawCircle();
        // The same default avatar drawable is passed for both drawable arguments, so whichever
        // case ImageUtils uses either one for, the row falls back to the default avatar.
        ImageUtils.display(mContext, actionCustomer.getAvatar(), binding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);

    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
