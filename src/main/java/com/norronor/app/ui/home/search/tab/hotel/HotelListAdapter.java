/*
 * List adapter for attention records that binds only the avatar field into each row's cover image.
 * It also keeps a caller-supplied no-argument callback, exposed through a getter and a setter.
 */
package com.norronor.app.ui.home.search.tab.hotel;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.HotelListItemBinding;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class HotelListAdapter extends CommonAdapter<AttentionResponse> {

    /**
     * Null until setCheckListener is called; the field is public, so it can also be assigned
     * directly.
     */
    public Function0<Unit> checkListener;

    public HotelListAdapter(Context context) {
        super(context, R.layout.hotel_list_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<HotelListItemBinding> getViewBindClass(int position) {
        return HotelListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionResponse data = getItem(position);
        HotelListItemBinding binding = (HotelListItemBinding) holder.getViewBinding();
        // The same default photo drawable is passed for both fallback arguments, so whichever
        // fallback ImageUtils applies, the row shows that one placeholder.
        ImageUtils.display(mContext,
                data.getAvatar(),
                binding.coverImage,
                com.norronor.amap.R.drawable.photo_default,
                com.norronor.amap.R.drawable.photo_default);
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
