/*
 * Builds the view side of the order list screen. The list adapter is created lazily, and that
 * first access sets up the RecyclerView with a vertical layout, space dividers and a click handler
 * that opens order details. OrderListFragment reads orderListAdapter and viewBinding to build its
 * paging wrapper, and that read is what runs this setup.
 */
package com.norronor.category.ui.order.list

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.OrderListFragmentBinding
import com.norronor.category.ui.order.detail.OrderDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

@SuppressLint("NonConstantResourceId")
class OrderListDelegate : NoTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.order_list_fragment

    val viewBinding by lazyBind<OrderListFragmentBinding>()

    /**
     * All RecyclerView setup happens inside this initializer, so it runs once, on the first read
     * of orderListAdapter. Until then rvOrderList has no layout manager, adapter, divider or click
     * listener.
     */
    val orderListAdapter: OrderListAdapter by lazy {
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(activity)
        //分割线
        val dividerBuilder: RecyclerViewDivider.Builder =
                RecyclerViewDivider.with(activity)
        // Space dividers of dp_10, none after the last row, are attached to rvOrderList.
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_10))
        dividerBuilder.hideLastDivider()
        dividerBuilder.asSpace()
        val divider = dividerBuilder.build()
        divider.addTo(viewBinding.rvOrderList)
        //适配器
        val adapter = OrderListAdapter(activity)
        viewBinding.rvOrderList.adapter = adapter

        //订单点击
        viewBinding.rvOrderList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)

                // The tapped position is looked up in the same adapter attached above, and only
                // the order's id is passed on to OrderDetailActivity.
                val order = adapter.getItem(position)
                OrderDetailActivity.start(activity, order.id)
            }
        })
        return@lazy adapter
    }

}
