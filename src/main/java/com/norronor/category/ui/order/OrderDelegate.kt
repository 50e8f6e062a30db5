/*
 * Builds the order list screen from the order state passed in the intent: it creates one list
 * fragment per state, shares a ViewPager between those fragments and a TabLayout, and opens on the
 * page that matches the requested state. The binding is taken lazily from the first child of the
 * content view and cached in viewBindingObj. Custom tab views are attached after the tabs exist,
 * and a selection listener moves the bold title to whichever tab is selected.
 */
package com.norronor.category.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.category.R
import com.norronor.category.databinding.OrderActivityBinding
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.ui.order.list.OrderListFragment

class OrderDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int
        = R.layout.order_activity

    // Reuse the cached binding, otherwise bind the content view and cache it
    val viewBinding: OrderActivityBinding by lazy {
        viewBindingObj as OrderActivityBinding? ?: (OrderActivityBinding::
        class.java.getMethod("bind", View::class.java)
            .invoke(
                null, content.getChildAt(0)
            ) as OrderActivityBinding).also { viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        setTitle(R.string.order_list_title)

        // The extra must be present. A missing value fails the non-null cast before any tab is
        // built.
        val orderStateEnum = intent.getSerializableExtra("orderStateEnum") as OrderStateEnum

        initTabs(orderStateEnum)
    }

    private fun initTabs(ose: OrderStateEnum) {
        // The list order must follow the OrderStateEnum ordinal order, because the final step
        // selects a page by ordinal.
        val fragments = listOf(
            OrderListFragment.newInstance(OrderStateEnum.All),
            OrderListFragment.newInstance(OrderStateEnum.WaitPay),
            OrderListFragment.newInstance(OrderStateEnum.WaitDelivery),
            OrderListFragment.newInstance(OrderStateEnum.WaitReceive),
            OrderListFragment.newInstance(OrderStateEnum.Complete),
            OrderListFragment.newInstance(OrderStateEnum.Cancel)
        )

        val tabAdapter = TabAdapter(
            (activity as OrderActivity).supportFragmentManager,
            fragments
        )
        viewBinding.vp.adapter = tabAdapter
        // 设置viewpage的缓存界面数
        viewBinding.vp.offscreenPageLimit = fragments.size - 1
        // 将TabLayout和ViewPager关联起来
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)


        // The titles are indexed by the same position as the fragments, so both arrays must keep
        // the same order and length.
        val tabTitles = arrayOf(
            R.string.order_state_all,
            R.string.order_state_wait_pay,
            R.string.order_state_wait_delivery,
            R.string.order_state_wait_receive,
            R.string.order_state_complete,
            R.string.order_state_cancel,
        )
        // This loop has to run after setupWithViewPager, which is what creates the tabs. Before
        // that, getTabAt returns null and the safe call would skip every tab.
        for (i in fragments.indices) {
            val tab =
                LayoutInflater.from(activity).inflate(R.layout.order_layout_tab, null)
            val tvTab = tab.findViewById<TextView>(R.id.tvTab)

            // Only the first tab starts bold, matching the ViewPager's default page 0.
            tvTab.paint.isFakeBoldText = i == 0

            tvTab.setText(tabTitles[i])

            viewBinding.tabLayout.getTabAt(i)?.setCustomView(tab)
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Passing false jumps without a scroll animation. The listener is already registered, so
        // leaving page 0 unbolds the first title and bolds the target one.
        viewBinding.vp.setCurrentItem(ose.ordinal, false)
    }

}
