/*
 * Shows an order list with two row layouts, chosen by how many goods an order holds. The view type
 * int drives the layout, the binding class and the branch in onBindViewHolder. Each branch first
 * copies its own binding's shared views into locals, so one block can then fill the order number,
 * time, state, discount, total count and pay amount for both layouts. Multi-goods rows nest a
 * horizontal GoodsListAdapter that shows up to three covers. Single-goods rows show the first
 * goods' cover, name and spec directly.
 */
package com.norronor.category.ui.order.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PriceUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.Order;
import com.norronor.category.api.responses.OrderGoods;
import com.norronor.category.databinding.OrderItemMultipleSkuBinding;
import com.norronor.category.databinding.OrderItemSingleSkuBinding;
import com.norronor.category.databinding.OrderListGoodsItemBinding;
import com.norronor.category.model.enums.CategoryTypeEnum;
import com.norronor.category.model.enums.OrderStateEnum;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class OrderListAdapter extends MultiTypeAdapter<Order> {

    public OrderListAdapter(Context context) {
        super(context, new MultiTypeSupport<Order>() {
            @Override
            public int getLayoutId(int viewType) {
                return ItemTypeEnum.MultipleSku.getType() == viewType ?
                        R.layout.order_item_multiple_sku : R.layout.order_item_single_sku;
            }

            @Override
            public int getItemViewType(Order item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // An order with two or more goods is MultipleSku (1); an order with one goods, or
                // none, is SingleSku (0).
                return (item.getItems().size() > 1 ? ItemTypeEnum.MultipleSku : ItemTypeEnum.SingleSku).getType();
            }
        });
    }

    @Override
    public Class<? extends ViewBinding> getViewBindClass(int viewType) {
        // This must mirror getLayoutId, because onBindViewHolder casts the binding to the class
        // picked here.
        return ItemTypeEnum.MultipleSku.getType() == viewType ?
                OrderItemMultipleSkuBinding.class : OrderItemSingleSkuBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Order order = getItem(position);

        String state = null;

        // If the state code maps to no enum value, or to a value not listed below, state stays
        // null and tvState is given null text.
        OrderStateEnum orderState = OrderStateEnum.Companion.of(order.getState());
        if (orderState != null) {
            switch (orderState) {
                case WaitPay:
                    state = mContext.getString(R.string.order_state_wait_pay);
                    break;
                case WaitDelivery:
                    state = mContext.getString(R.string.order_state_wait_delivery);
                    break;
                case WaitReceive:
                    state = mContext.getString(R.string.order_state_wait_receive);
                    break;
                case Complete:
                    state = mContext.getString(R.string.order_state_complete);
                    break;
                case Closed:
                    state = mContext.getString(R.string.order_state_closed);
                    break;
                case Cancel:
                    state = mContext.getString(R.string.order_state_cancel);
                    break;
            }
        }

        // Only WaitPay orders are highlighted; this flag sets both the state text colour and the
        // dot's enabled state.
        boolean isHighLight = OrderStateEnum.Companion.of(order.getState()) == OrderStateEnum.WaitPay;

        // These locals let the common code after the branch work with either binding.
        TextView tvOrderNo;
        TextView tvOrderTime;
        TextView tvState;
        View vStateDot;
        TextView tvDiscountAmount;
        TextView tvTotalNumber;
        TextView tvPayAmount;

        if (getItemViewType(position) == ItemTypeEnum.MultipleSku.getType()) {
            OrderItemMultipleSkuBinding viewBinding = (OrderItemMultipleSkuBinding) holder.getViewBinding();
            tvOrderNo = viewBinding.tvOrderNo;
            tvOrderTime = viewBinding.tvOrderTime;
            tvState = viewBinding.tvState;
            vStateDot = viewBinding.vStateDot;
            tvDiscountAmount = viewBinding.tvDiscountAmount;
            tvTotalNumber = viewBinding.tvTotalNumber;
            tvPayAmount = viewBinding.tvPayAmount;

            // Each bind gives the nested list a new layout manager and a new adapter built from
            // this order's goods, so a recycled row never shows an earlier order's covers.
            viewBinding.rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewBinding.rvGoodsList.setAdapter(new GoodsListAdapter(mContext, order.getItems()));

            RecyclerViewDivider.Companion h = RecyclerViewDivider.Companion;
            Context mContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            RecyclerViewDivider.Builder builder = h.with(mContext);
            builder.size(this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5));
            builder.asSpace();
            RecyclerViewDivider divider = builder.build();

            RecyclerView rvGoodsList = viewBinding.rvGoodsList;
            Intrinsics.checkNotNullExpressionValue(rvGoodsList, "viewBinding.rvGoodsList");
            // Binding runs again each time a holder is reused, so the spacing is added only when
            // the list has no decoration yet; otherwise the gaps would pile up.
            if (rvGoodsList.getItemDecorationCount() == 0) {
                divider.addTo(rvGoodsList);
            }
            // This mContext is the local copy taken above and holds the same context as the field.
            viewBinding.tvTotalSkuNumber.setText(mContext.getString(R.string.order_list_total_sku_number, order.getItems().size()));
        } else {
            OrderItemSingleSkuBinding viewBinding = (OrderItemSingleSkuBinding) holder.getViewBinding();
            tvOrderNo = viewBinding.tvOrderNo;
            tvOrderTime = viewBinding.tvOrderTime;
            tvState = viewBinding.tvState;
            vStateDot = viewBinding.vStateDot;
            tvDiscountAmount = viewBinding.tvDiscountAmount;
            tvTotalNumber = viewBinding.tvTotalNumber;
            tvPayAmount = viewBinding.tvPayAmount;

            // An order with no goods leaves the cover, name and spec views as they were.
            if (!order.getItems().isEmpty()) {
                OrderGoods orderGoods = order.getItems().get(0);
                ImageUtils.display(mContext, orderGoods.getSpecPic(), viewBinding.ivGoodsCover);
                viewBinding.tvGoodsName.setText(orderGoods.getGoodsName());
                viewBinding.tvSpec.setText(orderGoods.getSpec());
            }
        }


        tvOrderNo.setText(order.getOrderNo());
        String orderTime = order.getOrderTime();
        tvOrderTime.setText(orderTime);
        tvState.setText(state);
        tvState.setTextColor(ContextCompat.getColor(mContext,
                isHighLight ? R.color.text_color_high_light_theme : R.color.text_color_shallow_two_theme));
        vStateDot.setEnabled(isHighLight);
        Number original = order.getDiscountAmount();
        // The discount line is shown only for a non-null amount above zero; a null, zero or
        // negative discount hides it. For example, 5.5 is shown through
        // order_list_discount_amount, and 0 gives GONE.
        if (original != null) {
            double discountAmount = original.doubleValue();
            if (discountAmount > 0) {
                tvDiscountAmount.setVisibility(View.VISIBLE);
                tvDiscountAmount.setText(mContext.getString(
                        R.string.order_list_discount_amount, PriceUtils.INSTANCE.format(discountAmount)));
            } else {
                tvDiscountAmount.setVisibility(View.GONE);
            }
        } else {
            tvDiscountAmount.setVisibility(View.GONE);
        }

        tvTotalNumber.setText(mContext.getString(R.string.order_list_total_number, order.getTotalNum()));

        String payAmount;
        // IntegralMall orders show the pay amount with the points unit string; every other type
        // uses the currency unit string.
        if (CategoryTypeEnum.Companion.of(order.getType()) == CategoryTypeEnum.IntegralMall) {
            payAmount = mContext.getString(R.string.goods_price_unit_integral, PriceUtils.INSTANCE.format(order.getPayAmount()));
        } else {
            payAmount = mContext.getString(R.string.goods_price_unit, PriceUtils.INSTANCE.format(order.getPayAmount()));
        }
        tvPayAmount.setText(payAmount);
    }

    /**
     * Each entry's int is the RecyclerView view type: SingleSku is 0 and MultipleSku is 1.
     */
    public enum ItemTypeEnum {
        SingleSku(0),
        MultipleSku(1),
        ;

        public final int type;

        ItemTypeEnum(int i) {
            this.type = i;
        }

        public final int getType() {
            return this.type;
        }
    }

    /**
     * The nested horizontal adapter for multi-goods rows. It binds only each goods' cover image.
     */
    public static final class GoodsListAdapter extends CommonAdapter<OrderGoods> {

        public GoodsListAdapter(Context context, List<OrderGoods> dataSource) {
            super(context, dataSource, R.layout.order_list_goods_item);
        }

        // Shows at most three goods covers.
        @Override
        public int getItemCount() {
            // The data size is capped, so five goods give three rows and two goods give two;
            // positions never go past 2.
            int originalSize = super.getItemCount();
            return originalSize > 3 ? 3 : originalSize;
        }

        @Override
        public Class<OrderListGoodsItemBinding> getViewBindClass(int viewType) {
            return OrderListGoodsItemBinding.class;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            OrderGoods orderGoods = getItem(position);
            OrderListGoodsItemBinding viewBinding = (OrderListGoodsItemBinding) holder.getViewBinding();
            // Only the cover is bound; the name and spec are not shown in this strip.
            ImageUtils.display(mContext, orderGoods.getSpecPic(), viewBinding.ivGoodsCover);
        }
    }
}
