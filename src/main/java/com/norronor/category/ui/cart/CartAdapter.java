/*
 * Shows PurchaseCart entries as cart rows with cover, name, spec, line total and quantity
 * controls, and tracks the selected entries in checkedList. Checkbox toggles, checkAll and
 * updateNumber each change state, refresh rows and then call checkListener, so the owner can
 * recompute from getCheckedList. Taps on minus, plus and the detail area go through the holder's
 * click hooks. updateNumber applies a new quantity to an item.
 */
package com.norronor.category.ui.cart;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PriceUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.PurchaseCart;
import com.norronor.category.databinding.CartItemBinding;
import com.norronor.category.model.enums.CategoryTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class CartAdapter extends CommonAdapter<PurchaseCart> {

    /**
     * Invoked with no arguments after any change to the selection or to a quantity; null means no
     * one is notified.
     */
    public Function0<Unit> checkListener;

    public CartAdapter(Context context) {
        super(context, R.layout.cart_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Holds item objects, not positions, so contains and remove depend on PurchaseCart equality.
     */
    public final List<PurchaseCart> checkedList = new ArrayList<>();

    @Override
    public Class<CartItemBinding> getViewBindClass(int i) {
        return CartItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final PurchaseCart item = getItem(i);
        final CartItemBinding viewBinding = (CartItemBinding) holder.getViewBinding();
        Context context = mContext;
        String specPic = item.getSpecPic();
        if (specPic == null) {
            // Uses the chosen spec's picture when there is one, and otherwise falls back to the
            // goods cover.
            specPic = item.getCover();
        }
        ImageUtils.display(context, specPic, viewBinding.ivGoodsCover);
        viewBinding.tvGoodsName.setText(item.getGoodsName());
        viewBinding.tvSpec.setText(mContext.getString(R.string.cart_spec, item.getSpec()));

        // The line total is payPrice times number in BigDecimal, turned into a double only for
        // formatting; for example, a pay price of 12.5 with number 3 gives 37.5.
        BigDecimal totalPrice = new BigDecimal(item.getPayPrice()).multiply(new BigDecimal(item.getNumber()));
        // Integral-mall items show the total with the integral unit string, and all other types
        // use the normal price unit.
        if (CategoryTypeEnum.Companion.of(item.getType()) == CategoryTypeEnum.IntegralMall) {
            viewBinding.tvTotalPrice.setText(mContext.getString(R.string.goods_price_unit_integral,
                    PriceUtils.INSTANCE.format(totalPrice.doubleValue())));
        } else {
            viewBinding.tvTotalPrice.setText(mContext.getString(R.string.goods_price_unit,
                    PriceUtils.INSTANCE.format(totalPrice.doubleValue())));
        }

        viewBinding.tvNumber.setText(String.valueOf(item.getNumber()));
        // Minus is disabled at a quantity of 1, and plus is disabled once the quantity reaches
        // stock, which includes a stock of 0.
        viewBinding.ivMinus.setEnabled(item.getNumber() > 1);
        viewBinding.ivPlus.setEnabled(item.getNumber() < item.getStock());

        // Detach the listener so restoring the checked state doesn't trigger it
        viewBinding.cb.setOnCheckedChangeListener(null);
        // The checked state is set again from checkedList on every bind because row views are
        // recycled.
        viewBinding.cb.setChecked(checkedList.contains(item));
        viewBinding.cb.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                checkedList.add(item);
            } else {
                checkedList.remove(item);
            }
            // Rebinds this row, then tells the listener so totals can follow the new selection.
            notifyItemChanged(i);
            notifyCheckedChanged();
        });

        holder.addOnClickListener(R.id.ivMinus);
        holder.addOnClickListener(R.id.ivPlus);
        holder.addOnClickListener(R.id.clDetail);
    }

    private void notifyCheckedChanged() {
        Function0<Unit> function0 = this.checkListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Clearing first keeps checkAll(true) from adding items twice, and checkAll(false) leaves the
     * selection empty. A null data source counts as empty.
     */
    public final void checkAll(boolean checked) {
        this.checkedList.clear();
        if (checked) {
            List<PurchaseCart> list = this.checkedList;
            List<PurchaseCart> dataSource = getDataSource();
            if (dataSource == null) {
                dataSource = Collections.emptyList();
                Intrinsics.checkNotNullExpressionValue(dataSource, "emptyList()");
            }
            list.addAll(dataSource);
        }
        notifyDataSetChanged();
        notifyCheckedChanged();
    }

    public final void updateNumber(PurchaseCart purchaseCart, int number) {
        Intrinsics.checkNotNullParameter(purchaseCart, "purchaseCart");
        purchaseCart.setNumber(number);
        // The item is changed in place, so when the same object is in checkedList the new quantity
        // shows there too. The row is found by indexOf in the data source.
        notifyItemChanged(getDataSource().indexOf(purchaseCart));
        notifyCheckedChanged();
    }

    /**
     * Returns the live list, so callers see later selection changes and can change it themselves.
     */
    public final List<PurchaseCart> getCheckedList() {
        return this.checkedList;
    }

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> function0) {
        this.checkListener = function0;
    }
}
