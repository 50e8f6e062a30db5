/*
 * Binds each ActionComment to a row with a round avatar, name, comment, phone, time, a marker on
 * the current user's own comments, and a more control for long text. Comments over 40 characters
 * start cut to 40 and expand in place when more is tapped. The expanded state is stored on the
 * item through setClickMore, so a recycled row that rebinds it shows it expanded.
 */
package com.norronor.app.ui.user.action.detail;

import android.content.Context;
import android.view.View;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ActionCommentItemBinding;
import com.norronor.app.api.responses.ActionComment;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.LocalStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ActionCommentAdapter extends CommonAdapter<ActionComment> {

    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> checkListener;

    public ActionCommentAdapter(Context context) {
        super(context, R.layout.action_comment_item);
    }

    @SuppressWarnings("unchecked")
    public final Function3<Integer, Integer, Integer, Unit> getCheckListener() {
        return (Function3<Integer, Integer, Integer, Unit>) checkListener;
    }

    @Override
    public Class<ActionCommentItemBinding> getViewBindClass(int vt) {
        return ActionCommentItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActionComment actionComment = getItem(position);
        ActionCommentItemBinding binding = holder.getViewBinding();

        binding.ivCover.setDrawCircle();
        ImageUtils.display(mContext, actionComment.getAvatar(), binding.ivCover, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        binding.tvName.setText(actionComment.getNickName());
        // Collapsed text is the first min(length, 40) characters, so a 55-character comment shows
        // 40 and a 30-character one shows all 30.
        binding.tvComment.setText(actionComment.getClickMore() ? actionComment.getContent() : actionComment.getContent().substring(0, actionComment.getContent().length() > 40 ? 40 : actionComment.getContent().length()));
        binding.tvPhone.setText(actionComment.getPhone());
        binding.tvTime.setText(actionComment.getOccurrenceTimeFomate());
        // The marker shows only when the comment's customer id equals the user id stored under
        // key_user_id; null on both sides also counts as equal.
        binding.tvSelf.setVisibility(Intrinsics.areEqual(actionComment.getCustomerId(), LocalStorage.INSTANCE.getString("key_user_id")) ? View.VISIBLE : View.GONE);
        // A length below 41 means the collapsed text already holds everything, so a 40-character
        // comment gets no more control while a 41-character one does.
        binding.tvMore.setVisibility(actionComment.getClickMore() || actionComment.getContent().length() < 41 ? View.GONE : View.VISIBLE);
        binding.tvMore.setOnClickListener(view -> {
            actionComment.setClickMore(!actionComment.getClickMore());
            binding.tvMore.setVisibility(View.GONE);
            binding.tvComment.setText(actionComment.getContent());
        });
    }

    public final void setCheckListener(Function3<? super Integer, ? super Integer, ? super Integer, Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
