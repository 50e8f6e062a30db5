/*
 * Builds the points detail screen: a header with the points count and two tabbed pages, the income
 * detail list and the exchange records. initWidget reads the count passed by IntegralActivity,
 * sets the title and right action text, then builds the tabs. Tabs take custom views whose label
 * turns bold when selected.
 */
package com.norronor.category.ui.integral.detail

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.category.R
import com.norronor.category.databinding.IntegralActivityBinding
import com.norronor.category.ui.integral.detail.exchange.IntegralExchangeFragment
import com.norronor.category.ui.integral.detail.list.IntegralListFragment

class IntegralDelegate : CommonTitleBarDelegate() {

    private val viewBinding: IntegralActivityBinding by bindView()

    override fun getContentLayoutId(): Int {
        return R.layout.integral_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // A missing extra shows "0".
        setIntegralCount(intent.getStringExtra("integralCount") ?: "0")
        setTitle(getString(R.string.user_integral_detail))
        setRightText(R.string.user_integral_rule)
        initTabs()
    }

    private fun initTabs() {
        // This order fixes tab order; the tabs array below must list labels in the same order.
        val fragments =
            listOf<BaseFragment<*>>(IntegralListFragment.newInstance(), IntegralExchangeFragment.newInstance())
        val adapter = TabAdapter(getActivity<IntegralActivity>().supportFragmentManager, fragments)
        viewBinding.vp.adapter = adapter
        // With two pages this gives a limit of 1, so the other page stays loaded while switching.
        viewBinding.vp.offscreenPageLimit = fragments.size - 1
        // The tabs are created from the adapter's pages here, so custom views can only be attached
        // after this call.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        val tabs = arrayOf(
            R.string.user_integral_revenue_detail,
            R.string.user_integral_exchange_records
        )
        fragments.forEachIndexed { index, _ ->
            val view = LayoutInflater.from(getActivity<IntegralActivity>()).inflate(R.layout.integral_layout_tab, null)
            view.findViewById<TextView>(R.id.tvTab).setText(tabs[index])
            // getTabAt returns null for an index with no tab, and the view is then skipped.
            viewBinding.tabLayout.getTabAt(index)?.customView = view
        }
        // Bolding is done through fake-bold on the label's paint, toggled on select and unselect.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
            }
        })
        // Moves to the first page without a scroll animation.
        viewBinding.vp.setCurrentItem(0, false)
    }

    private fun setIntegralCount(integralCount: String) {
        viewBinding.tvIntegralCount.text = integralCount
    }

}
