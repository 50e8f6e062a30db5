/*
 * Shows an order's goods list together with its price summary, inside a view hosted by an
 * AppDelegate. Callers describe the order through OrderGoodsInfoAdapter and pass it to
 * setOrderGoodsInfo. The first such call lazily sets up the RecyclerView with a layout manager, a
 * divider, an adapter and item clicks that open the goods detail screen. The adapter is the one
 * given to the three-argument constructor, or OrderGoodsAdapter if none was given. A Mall category
 * shows money-unit prices and an optional discount row; any other category shows integral-unit
 * prices with the discount row hidden.
 */
package com.norronor.category.ui.order.common

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.util.PriceUtils
import com.norronor.category.R
import com.norronor.category.api.responses.OrderGoods
import com.norronor.category.databinding.OrderLayoutGoodsInfoBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.ui.goods.detail.GoodsDetailActivity
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController
import library.common.framework.ui.adapter.recyclerview.CommonAdapter
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class OrderGoodsInfoView : ViewController {

    /**
     * Read-only source for setOrderGoodsInfo. A null or non-positive orderDiscountAmount hides the
     * discount row.
     */
    interface OrderGoodsInfoAdapter {
        val orderGoodsList: List<OrderGoods>
        val orderTotalSalesPrice: Double
        val orderPayAmount: Double
        val orderDiscountAmount: Double?
        val categoryType: String
    }

    // Reuse the cached binding, otherwise bind the view and cache it
    val viewBinding: OrderLayoutGoodsInfoBinding =
        viewBindingObj as OrderLayoutGoodsInfoBinding? ?: (OrderLayoutGoodsInfoBinding::
        class.java.getMethod("bind", View::class.java)
            .invoke(
                null, mView
            ) as OrderLayoutGoodsInfoBinding).also { viewBindingObj = it }

    /**
     * Only the three-argument constructor sets this. The lazy block reads it once, so it has no
     * effect if assigned after the first setOrderGoodsInfo call.
     */
    private var customerGoodsAdapter: CommonAdapter<OrderGoods>? = null

    override fun getView(): Int
        = R.layout.order_layout_goods_info

    constructor(appDelegate: AppDelegate, parentView: Int) : super(appDelegate, parentView)

    constructor(
        appDelegate: AppDelegate, parentView: Int, goodsListAdapter: CommonAdapter<OrderGoods>
    ) : this(appDelegate, parentView) {
        customerGoodsAdapter = goodsListAdapter
    }

    /**
     * This runs once, on first access from setOrderGoodsInfo. Repeated calls therefore reuse the
     * adapter without adding more dividers or touch listeners.
     */
    private val goodsListAdapter by lazy {
        viewBinding.rvGoodsList.layoutManager = LinearLayoutManager(activity)
        val divider = RecyclerViewDivider
            .with(activity)
            .size(resource.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(activity, R.color.c_e7e7e7))
            .build()

        divider.addTo(viewBinding.rvGoodsList)

        val adapter =
            customerGoodsAdapter ?: OrderGoodsAdapter(activity)

        viewBinding.rvGoodsList.adapter = adapter

        viewBinding.rvGoodsList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)

                // The clicked item's type string is mapped through CategoryTypeEnum.of. Any value
                // it cannot map falls back to Mall.
                GoodsDetailActivity.start(
                    activity,
                    adapter.getItem(position).getGoodsId(),
                    CategoryTypeEnum.of(adapter.getItem(position).type) ?: CategoryTypeEnum.Mall
                )
            }
        })
        adapter
    }

    fun setOrderGoodsInfo(orderGoodsInfoAdapter: OrderGoodsInfoAdapter) {
        goodsListAdapter.setDataSource(orderGoodsInfoAdapter.orderGoodsList)
        goodsListAdapter.notifyDataSetChanged()

        // This compares the raw categoryType string with Mall's state string. Any other value,
        // including an unknown one, takes the integral branch.
        if (orderGoodsInfoAdapter.categoryType == CategoryTypeEnum.Mall.state) {
            viewBinding.tvTotalSalesPrice.text =
                getString(
                    R.string.goods_price_unit,
                    PriceUtils.format(orderGoodsInfoAdapter.orderTotalSalesPrice)
                )
            viewBinding.tvPayAmount.text = getString(
                R.string.goods_price_unit,
                PriceUtils.format(orderGoodsInfoAdapter.orderPayAmount)
            )

            // For example, a discount of 5.0 shows the row as "-" followed by the formatted 5.0
            // with the price unit. A discount of 0 or null hides the row.
            orderGoodsInfoAdapter.orderDiscountAmount?.let {
                if (it > 0) {
                    viewBinding.trDiscountPrice.visibility = View.VISIBLE
                    viewBinding.tvDiscountPrice.text =
                        "-" + getString(R.string.goods_price_unit, PriceUtils.format(it))
                } else {
                    viewBinding.trDiscountPrice.visibility = View.GONE
                }
            } ?: run {
                viewBinding.trDiscountPrice.visibility = View.GONE
            }
        } else {

            // Non-Mall orders always hide the discount row, even when orderDiscountAmount is
            // positive, so a view reused after a Mall order does not keep a stale discount.
            viewBinding.trDiscountPrice.visibility = View.GONE

            viewBinding.tvTotalSalesPrice.text =
                getString(
                    R.string.goods_price_unit_integral,
                    PriceUtils.format(orderGoodsInfoAdapter.orderTotalSalesPrice)
                )
            viewBinding.tvPayAmount.text = getString(
                R.string.goods_price_unit_integral,
                PriceUtils.format(orderGoodsInfoAdapter.orderPayAmount)
            )
        }
    }
}
