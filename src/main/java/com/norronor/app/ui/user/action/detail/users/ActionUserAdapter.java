/*
 * Binds each ActionCustomer of an action's participant list into an action_user_item row. Each row
 * gets a round avatar with a default image, the nickname, the phone routed through
 * StringUtil.hideMobile, and a follow toggle whose look follows currentFollowing. The toggle is
 * hidden on the row whose customer id equals the id stored under key_user_id. Toggle clicks are
 * registered with the holder for the adapter's child-click handling.
 */
package com.norronor.app.ui.user.action.detail.users;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ActionUserItemBinding;
import com.norronor.app.api.responses.ActionCustomer;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.base.util.StringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 参与活动的人列表适配器
 */
public final class ActionUserAdapter extends CommonAdapter<ActionCustomer> {

    /**
     * Optional no-argument callback, reached through the getter and setter, and null until one is
     * set.
     */
    @Nullable
    public Function0<Unit> checkListener;

    public ActionUserAdapter(@NonNull Context context) {
        super(context, R.layout.action_user_item);

    }

    @Override
    public Class<ActionUserItemBinding> getViewBindClass(int viewType) {
        return ActionUserItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //根据回传的position拿到bean
        ActionCustomer item = getItem(position);
        ActionUserItemBinding viewBinding = (ActionUserItemBinding) holder.getViewBinding();
        viewBinding.ivAvatar.setDrawCircle();
        ImageUtils.display(mContext, item.getAvatar(), viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        viewBinding.tvName.setText(item.getNickName());
        viewBinding.tvPhone.setText(StringUtil.hideMobile(item.getPhone()));
        // The selected state on both the container and its label drives their followed styling,
        // and the ivAttention icon shows only while the user is not followed.
        viewBinding.llAttention.setSelected(item.getCurrentFollowing());
        viewBinding.tvAttention.setSelected(item.getCurrentFollowing());
        viewBinding.tvAttention.setText(item.getCurrentFollowing() ? mContext.getString(R.string.user_person_followed) : mContext.getString(R.string.user_person_unfollow));
        viewBinding.ivAttention.setVisibility(item.getCurrentFollowing() ? View.GONE : View.VISIBLE);
        // Intrinsics.areEqual compares null-safely, so a missing customer id or stored id does not
        // throw. A row whose id equals the stored user id gets no follow toggle.
        viewBinding.llAttention.setVisibility(Intrinsics.areEqual(item.getCustomerId(), LocalStorage.INSTANCE.getString("key_user_id")) ? View.GONE : View.VISIBLE);
        // Registering llAttention routes its clicks to the adapter's child-click handling instead
        // of the row click.
        holder.addOnClickListener(R.id.llAttention);
    }

    @Nullable
    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(@Nullable Function0<Unit> listener) {
        this.checkListener = listener;
    }
}
