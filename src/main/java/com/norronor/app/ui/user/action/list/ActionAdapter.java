/*
 * Binds each ActionItemResponse of the action list into an action_item row. A row shows the cover
 * image with a placeholder, the location or a no-data text, and a begin ~ end date range. It also
 * shows a joined-count line, a coloured state label, and a title that carries an official tag for
 * official actions. The state text and colour come from ActionStateEnum.Companion.of applied to
 * the item's state.
 */
package com.norronor.app.ui.user.action.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ActionItemBinding;
import com.norronor.app.api.responses.ActionItemResponse;
import com.norronor.app.base.util.DateUtil;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.ActionStateEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 活动列表适配器
 */
public final class ActionAdapter extends CommonAdapter<ActionItemResponse> {

    /**
     * Optional no-argument callback, reached through the getter and setter, and null until one is
     * set.
     */
    @Nullable
    public Function0<Unit> checkListener;

    public ActionAdapter(@NonNull Context context) {
        super(context, R.layout.action_item);
    }

    @Override
    public Class<ActionItemBinding> getViewBindClass(int viewType) {
        return ActionItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //根据回传的position拿到bean
        ActionItemResponse item = getItem(position);

        ActionItemBinding viewBinding = (ActionItemBinding) holder.getViewBinding();
        ImageUtils.display(mContext, item.getCover(), viewBinding.ivCover, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        // An empty location falls back to the action_no_data text.
        viewBinding.tvAddress.setText(StringUtil.emptyOrDefault(item.getLocation(), mContext.getString(R.string.action_no_data)));
        // Both ends are formatted as yyyy-MM-dd and joined with " ~ ".
        viewBinding.tvTime.setText(DateUtil.format(item.getBeginTime(), "yyyy-MM-dd") + " ~ " + DateUtil.format(item.getEndTime(), "yyyy-MM-dd"));
        // A quota of -1 selects the unlimited template, which takes only the joined count. Any
        // other quota fills both slots, so 3 joined out of a quota of 10 passes "3" and "10".
        if (item.getSignUpQuota() == -1) {
            viewBinding.tvJoinCnt.setText(mContext.getString(R.string.action_no_limit_person_join, String.valueOf(item.getSignUpCnt())));
        } else {
            viewBinding.tvJoinCnt.setText(mContext.getString(R.string.action_limit_person_join, String.valueOf(item.getSignUpCnt()), String.valueOf(item.getSignUpQuota())));
        }
        ActionStateEnum stateEnum = ActionStateEnum.Companion.of(item.getState());
        // An unknown state maps to null, which leaves the label empty and, because it is not
        // InProgress, shallow-coloured. Only InProgress gets the highlight colour.
        viewBinding.tvState.setText(stateEnum == null ? null : stateEnum.getDesc());
        viewBinding.tvState.setTextColor(ContextCompat.getColor(mContext, stateEnum == ActionStateEnum.InProgress ? com.norronor.amap.R.color.text_color_high_light_theme : com.norronor.amap.R.color.text_color_shallow_two_theme));
        // Only type "official" gets the official label text, and every other type gets an empty
        // label. The builder calls chain on the same view, so background, text size and title are
        // set on every bind.
        viewBinding.tvTitle.setLabelText(Intrinsics.areEqual("official", item.getType()) ? mContext.getString(R.string.action_official) : "").setLabelBg(R.drawable.action_list_official_bg).setMainTextSize(14).setMainText(item.getTitle());
    }

    @Nullable
    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(@Nullable Function0<Unit> listener) {
        this.checkListener = listener;
    }
}
