/*
 * Binds customer records to user rows: a circular avatar, the name, a real-name badge, the joined
 * vehicle list, a sex icon, a distance label with the number coloured, and a follow button whose
 * look follows the follow state. Every field is set on each bind, including its empty case, so
 * recycled rows keep nothing from earlier users. The adapter also stores a caller-settable
 * no-argument callback.
 */
package com.norronor.app.ui.home.search.tab.user;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.UserListItemBinding;
import com.norronor.app.api.responses.CustomerResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.FollowStateEnum;
import com.norronor.app.model.enums.SexTypeEnum;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class UserListAdapter extends CommonAdapter<CustomerResponse> {
    public Function0<Unit> checkListener;

    public UserListAdapter(Context context) {
        super(context, R.layout.user_list_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<UserListItemBinding> getViewBindClass(int position) {
        return UserListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerResponse data = getItem(position);
        UserListItemBinding binding = (UserListItemBinding) holder.getViewBinding();
        binding.ivAvatar.setDrawCircle();
        ImageUtils.display(mContext,
                data.getAvatar(),
                binding.ivAvatar,
                R.drawable.user_default_avatar,
                R.drawable.user_default_avatar);
        binding.tvName.setText(data.getNickName());
        binding.ivRealAuth.setVisibility(data.getRealAuth() ? View.VISIBLE : View.GONE);
        List<String> velchiles = data.getVelchiles();
        // With a null list the text is cleared, so a recycled row does not keep the previous
        // user's vehicles.
        if (velchiles != null) {
            String velchilesStr = StringUtil.joinToString(velchiles, ",");
            binding.tvIntroduce.setText(velchilesStr);
        } else {
            binding.tvIntroduce.setText("");
        }
        // When of returns null, the icon is cleared with resource id 0; Woman gets the woman icon
        // and any other value the man icon.
        SexTypeEnum sexType = SexTypeEnum.Companion.of(data.getSex());
        if (sexType == null) {
            binding.ivSex.setImageResource(0);
        } else {
            binding.ivSex.setImageResource(sexType == SexTypeEnum.Woman ? R.drawable.ic_general_woman
                    : R.drawable.ic_general_man);
        }
        binding.tvDistance.setText(getSpannableBuilder(data.getDistance()));
        // One follow state drives four views: the container and text are both selected, the text
        // switches between the followed and unfollowed strings, and the icon is hidden once the
        // user is followed.
        boolean attentionState = FollowStateEnum.Companion.isFollowedByState(data.getFollowState());
        binding.llAttention.setSelected(attentionState);
        binding.tvAttention.setSelected(attentionState);
        binding.tvAttention.setText(mContext.getString(attentionState ? R.string.user_person_followed : R.string.user_person_unfollow));
        binding.ivAttention.setVisibility(attentionState ? View.GONE : View.VISIBLE);
        // Registers the follow container's id with the holder on every bind, so the list owner can
        // respond to taps on that button.
        holder.addOnClickListener(R.id.llAttention);
    }

    /**
     * Divides the value by 1000 and formats it with one decimal (2345 gives "2.3"), puts it into
     * the distance string, then colours only the first place that number appears in the result.
     */
    private SpannableStringBuilder getSpannableBuilder(double distance) {
        //保留一位小数点
        String str = String.format("%.1f", distance / 1000);
        String tips = mContext.getString(R.string.user_person_distance, str);
        int index = tips.indexOf(str);
        SpannableStringBuilder builder = new SpannableStringBuilder(tips);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,
                com.norronor.amap.R.color.text_color_shallow_two_theme));
        builder.setSpan(colorSpan, index, index + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
