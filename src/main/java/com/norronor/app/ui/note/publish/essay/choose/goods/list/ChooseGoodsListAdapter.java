/*
 * Binds a goods list whose rows show a cover image loaded from each AttentionResponse's avatar,
 * plus an original-price text drawn with a strike-through. This adapter has no selection handling.
 * checkListener is only stored and exposed through its getter and setter.
 */
package com.norronor.app.ui.note.publish.essay.choose.goods.list;

import android.content.Context;
import android.graphics.Paint;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ChooseGoodsListItemBinding;
import com.norronor.app.api.responses.AttentionResponse;
import com.norronor.app.base.util.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ChooseGoodsListAdapter extends CommonAdapter<AttentionResponse> {

    public Function0<Unit> checkListener;

    public ChooseGoodsListAdapter(Context context) {
        super(context, R.layout.choose_goods_list_item);
    }

    @Override
    public Class<ChooseGoodsListItemBinding> getViewBindClass(int viewType) {
        return ChooseGoodsListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final AttentionResponse item = getItem(i);
        final ChooseGoodsListItemBinding viewBinding = (ChooseGoodsListItemBinding) holder.getViewBinding();
        // The cover uses the photo_default drawable from the amap module's resources for both
        // drawable arguments.
        ImageUtils.display(mContext, item.getAvatar(), viewBinding.ivCover, com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default);
        // The strike-through is applied on every bind because row views are recycled. The price
        // text itself is not set in this method.
        viewBinding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
