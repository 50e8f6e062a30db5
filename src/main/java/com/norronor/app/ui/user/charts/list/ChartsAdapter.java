/*
 * Binds ranking entries to leaderboard rows. Each row's rank number comes from its list position,
 * not from the data. The avatar is drawn as a circle with a default drawable, and the phone number
 * is shown only after StringUtil.hideMobile processes it.
 */
package com.norronor.app.ui.user.charts.list;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ChartsUserItemBinding;
import com.norronor.app.api.responses.RankResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 排行榜列表适配器
 */
public final class ChartsAdapter extends CommonAdapter<RankResponse> {

    public ChartsAdapter(Context context) {
        super(context, R.layout.charts_user_item);
    }

    @Override
    public Class<ChartsUserItemBinding> getViewBindClass(int viewType) {
        return ChartsUserItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RankResponse data = getItem(position);
        ChartsUserItemBinding binding = (ChartsUserItemBinding) holder.getViewBinding();
        // The rank is derived from the position, so position 0 shows "1" and position 9 shows
        // "10"; the list must already be in ranking order.
        binding.sortText.setText(String.valueOf(position + 1));
        // Circle drawing is turned on before the image load so the loaded avatar is drawn
        // circular.
        binding.avatarImage.setDrawCircle();
        // The same default avatar drawable is passed for both fallback arguments.
        ImageUtils.display(mContext, data.getAvatar(), binding.avatarImage, R.drawable.user_default_avatar, R.drawable.user_default_avatar);
        binding.nameText.setText(data.getNickName());
        binding.phoneText.setText(StringUtil.hideMobile(data.getPhone()));
        binding.rankingValueText.setText(data.getRanking());
    }

    public Function0<Unit> checkListener;

    public Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
