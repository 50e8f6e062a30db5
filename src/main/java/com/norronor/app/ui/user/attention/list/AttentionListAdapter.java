/*
 * Binds each AttentionResponse into an attention_list_item row. Each row shows a round avatar, the
 * nickname, a real-auth badge, the introduction with an empty fallback and a sex icon. It also
 * shows a distance line whose number alone is coloured, and a follow toggle that reads either
 * followed or follow-back. Toggle clicks are registered with the holder for the adapter's
 * child-click handling, and getSpannableBuilder builds the distance text.
 */
package com.norronor.app.ui.user.attention.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.AttentionListItemBinding;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.SexTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 关注列表适配器
 */
public final class AttentionListAdapter extends CommonAdapter<AttentionResponse> {

    /**
     * Optional no-argument callback, reached through the getter and setter, and null until one is
     * set.
     */
    @Nullable
    public Function0<Unit> checkListener;

    public AttentionListAdapter(@NonNull Context context) {
        super(context, R.layout.attention_list_item);
    }

    @Override
    public Class<AttentionListItemBinding> getViewBindClass(int viewType) {
        return AttentionListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //根据回传的position拿到bean
        AttentionResponse item = getItem(position);
        AttentionListItemBinding viewBinding = (AttentionListItemBinding) holder.getViewBinding();
        viewBinding.ivAvatar.setDrawCircle();
        ImageUtils.display(mContext, item.getAvatar(), viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        viewBinding.tvName.setText(item.getNickName());
        // The real-auth badge is visible only when getRealAuth is true and is removed from layout
        // otherwise.
        viewBinding.ivRealAuth.setVisibility(item.getRealAuth() ? View.VISIBLE : View.GONE);
        viewBinding.tvIntroduce.setText(StringUtil.emptyOrDefault(item.getIntroduce(), mContext.getString(R.string.user_person_page_introduce_empty)));
        SexTypeEnum sexTypeEnum = SexTypeEnum.Companion.of(item.getSex());
        // A null enum from an unrecognised sex value clears the icon with resource 0, so a
        // recycled row does not keep the previous row's icon. Woman gets the woman icon, and any
        // other recognised value gets the man icon.
        if (sexTypeEnum != null) {
            viewBinding.ivSex.setImageResource(sexTypeEnum == SexTypeEnum.Woman ? R.drawable.ic_general_woman : R.drawable.ic_general_man);
        } else {
            viewBinding.ivSex.setImageResource(0);
        }
        viewBinding.tvDistance.setText(getSpannableBuilder(item.getDistance()));
        viewBinding.llAttention.setSelected(item.getFollowed());
        // A followed row reads followed and hides ivAttention; otherwise it reads follow-back and
        // shows the icon.
        viewBinding.tvAttention.setText(item.getFollowed() ? mContext.getString(R.string.user_person_followed) : mContext.getString(R.string.user_person_follow_back));
        viewBinding.ivAttention.setVisibility(item.getFollowed() ? View.GONE : View.VISIBLE);
        holder.addOnClickListener(R.id.llAttention);
    }

    //处理距离显示
    private SpannableStringBuilder getSpannableBuilder(double distance) {
        // Divides by 1000 and keeps one decimal using the default locale, so 1500 becomes "1.5",
        // which then fills the user_person_distance template.
        String distanceStr = String.format("%.1f", (distance / 1000));
        String distanceText = mContext.getString(R.string.user_person_distance, distanceStr);
        // indexOf finds the first occurrence of the number inside the filled template, so the
        // colour covers just the number: if "1.5" starts at index 3, the span runs from 3 to 6.
        int start = distanceText.indexOf(distanceStr);
        int end = start + distanceStr.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(distanceText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, com.norronor.amap.R.color.c_333333));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number outside the
        // colour.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Nullable
    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(@Nullable Function0<Unit> listener) {
        this.checkListener = listener;
    }

}
