/*
 * Shows a fixed set of four filter types as rows and keeps exactly one of them selected in
 * checkedFilterType, starting with COMPOSITE. The selected row gets fake-bold text and the checked
 * drawable. A tap calls setCheckedFilterType, which redraws every row, and then passes the tapped
 * type to onCheckedListener. Setting the type from outside also redraws the rows but does not call
 * the listener.
 */
package com.norronor.category.ui.goods;

import android.content.Context;
import android.view.View;

import com.norronor.category.R;
import com.norronor.category.databinding.GoodsItemTypeBinding;
import com.norronor.category.model.enums.GoodsFilterTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class GoodsTypeAdapter extends CommonAdapter<GoodsFilterTypeEnum> {

    /**
     * Receives the filter type the user tapped; null means taps only change the selection.
     */
    public Function1<? super GoodsFilterTypeEnum, Unit> onCheckedListener;
    public GoodsFilterTypeEnum checkedFilterType = GoodsFilterTypeEnum.COMPOSITE;

    public GoodsTypeAdapter(Context context) {
        // The item list is built here and handed to the base adapter, and its order is the display
        // order.
        super(context,
                kotlin.collections.CollectionsKt.mutableListOf(new GoodsFilterTypeEnum[]{GoodsFilterTypeEnum.COMPOSITE, GoodsFilterTypeEnum.NEWEST,
                        GoodsFilterTypeEnum.DISCOUNT, GoodsFilterTypeEnum.SALES}),
                R.layout.goods_item_type);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Class<GoodsItemTypeBinding> getViewBindClass(int i) {
        return GoodsItemTypeBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GoodsItemTypeBinding viewBinding = (GoodsItemTypeBinding) holder.getViewBinding();
        final GoodsFilterTypeEnum item = getItem(i);
        viewBinding.tvType.setText(this.mContext.getString(getItem(i).getDescRes()));
        // Bold is set to true or false on every bind so that recycled rows lose an earlier
        // selection's styling.
        viewBinding.tvType.getPaint().setFakeBoldText(this.checkedFilterType == item);
        // Resource id 0 clears the image on rows that are not selected.
        viewBinding.ivChecked.setImageResource(this.checkedFilterType == item ? R.drawable.goods_list_type_checked : 0);
        viewBinding.getRoot().setOnClickListener(view -> {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            // State and redraw come before the callback, so the listener sees the new value from
            // getCheckedFilterType. Tapping the row that is already selected still notifies.
            setCheckedFilterType(item);
            Function1<? super GoodsFilterTypeEnum, Unit> function1 = this.onCheckedListener;
            if (function1 != null) {
                function1.invoke(item);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final Function1<GoodsFilterTypeEnum, Unit> getOnCheckedListener() {
        return (Function1<GoodsFilterTypeEnum, Unit>) this.onCheckedListener;
    }

    public final void setOnCheckedListener(Function1<? super GoodsFilterTypeEnum, Unit> function1) {
        this.onCheckedListener = function1;
    }

    public final GoodsFilterTypeEnum getCheckedFilterType() {
        return this.checkedFilterType;
    }

    public final void setCheckedFilterType(GoodsFilterTypeEnum value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.checkedFilterType = value;
        // Refreshes the whole list because both the newly selected row and the previously selected
        // row must change.
        notifyDataSetChanged();
    }
}
