/*
 * Builds the ranking screen's views: three list fragments, one per rank type (mileage, oil,
 * drive), in a pager with custom tab labels, plus an area/nationwide toggle and the share image.
 * The toggle state lives in switchIsChecked. checkSwitch flips it, restyles the two labels and
 * pushes the new state into each list fragment in the activity's fragment manager. That reaches
 * the pages because the pager's adapter uses that same manager and keeps all pages alive.
 */
package com.norronor.app.ui.user.charts

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChartsActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.model.enums.RankTypeEnum
import com.norronor.app.ui.user.charts.list.ChartsListFragment

class ChartsDelegate : NoTitleBarDelegate() {
    private val viewBinding by lazy { ChartsActivityBinding.bind(content.getChildAt(0)) }

    override fun getContentLayoutId() = R.layout.charts_activity

    /**
     * False means nationwide and true means the current location's area; only checkSwitch changes
     * it.
     */
    var switchIsChecked = false

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        fitCustomTitle(viewBinding.tabLayoutContainer)
        initTabs()
    }

    override fun onShow() {
        super.onShow()
        setDarkMode(getActivity())
    }

    private fun initTabs() {
        val fragments = listOf(
            ChartsListFragment.newInstance(RankTypeEnum.Mileage),
            ChartsListFragment.newInstance(RankTypeEnum.Oil),
            ChartsListFragment.newInstance(RankTypeEnum.Drive),
        )

        viewBinding.viewPager.adapter =
            TabAdapter(getActivity<ChartsActivity>().supportFragmentManager, fragments)

        // With 3 pages this is 2, so no page is destroyed when swiping and checkSwitch can reach
        // all three fragments.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1

        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        val names = arrayOf(
            R.string.user_charts_milestone,
            R.string.user_charts_oil_consumption,
            R.string.user_charts_driver_time
        )

        // Tab i gets the label names[i], so names must stay in the same order as fragments; only
        // tab 0 starts bold because page 0 is shown first.
        repeat(fragments.size) {
            val tabView = LayoutInflater.from(getActivity())
                .inflate(R.layout.charts_layout_tab, null)

            val tabText = tabView.findViewById<TextView>(R.id.tvTab)
            tabText.paint.isFakeBoldText = it == 0
            tabText.setText(names[it])

            viewBinding.tabLayout.getTabAt(it)?.customView = tabView
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Bold marks the selected tab; reselecting needs nothing because the tab is already
            // bold.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView
                    ?.findViewById<TextView>(R.id.tvTab)
                    ?.paint
                    ?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView
                    ?.findViewById<TextView>(R.id.tvTab)
                    ?.paint
                    ?.isFakeBoldText = false
            }
        })

        viewBinding.viewPager.setCurrentItem(0, false)
    }

    fun checkSwitch() {
        switchIsChecked = !switchIsChecked

        viewBinding.switchLayout.isSelected = switchIsChecked

        val fragments = getActivity<ChartsActivity>().supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ChartsListFragment) {
                fragment.queryByLocation(switchIsChecked)
            }
        }

        // Checked shows the area label in bold white and the nationwide label in the plain theme
        // color; unchecked does the reverse.
        if (switchIsChecked) {
            viewBinding.switchAreaText.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.c_white)
            )
            viewBinding.switchAreaText.paint.isFakeBoldText = true

            viewBinding.switchNationwideText.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.text_color_theme)
            )

            viewBinding.switchNationwideText.paint.isFakeBoldText = false
        } else {
            viewBinding.switchAreaText.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.text_color_theme)
            )
            viewBinding.switchAreaText.paint.isFakeBoldText = false

            viewBinding.switchNationwideText.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.c_white)
            )
            viewBinding.switchNationwideText.paint.isFakeBoldText = true
        }
    }

    /**
     * Decodes the share icon, scales it to 400 by 300 pixels for the share payload, and recycles
     * the full-size decode so that only the scaled copy is kept.
     */
    fun getShareBitmap(): Bitmap {
        var bitmap: Bitmap = BitmapFactory.decodeResource(
            getActivity<ChartsActivity>().resources,
            R.drawable.charts_share_icon
        )

        val ret = Bitmap.createScaledBitmap(bitmap, 400, 300, true)
        bitmap.recycle()

        return ret
    }
}
