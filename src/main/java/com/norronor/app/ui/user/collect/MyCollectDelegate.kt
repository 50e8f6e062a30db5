/*
 * Shows a titled screen with two swipeable pages, collected notes and collected actions, by
 * linking a ViewPager to a TabLayout. Each tab's default view is replaced with an inflated custom
 * text view. initWidget sets the title and then builds the tabs. The initial styling and the
 * selection listener share the same two pixel sizes, so the selected tab is bold at the dp_18 size
 * and the others are regular at dp_15.
 */
package com.norronor.app.ui.user.collect

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.MyCollectActivityBinding
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.ui.home.notes.HomeNotesFragment
import com.norronor.app.ui.user.action.list.ActionListFragment

class MyCollectDelegate : CommonTitleBarDelegate() {
    private val viewBinding: MyCollectActivityBinding by bindingView()

    override fun getContentLayoutId(): Int {
        return R.layout.my_collect_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.action_care_mine))
        initTabs()
    }

    override fun onShow() {
        super.onShow()
    }

    private fun initTabs() {
        val fragments = listOf<BaseFragment<*>>(
                HomeNotesFragment.newInstance(NoteTypeEnum.Collect),
                ActionListFragment.newInstance(ActionTabEnum.CollectAction)
        )
        val tabAdapter = TabAdapter(getActivity<MyCollectActivity>().supportFragmentManager, fragments)
        viewBinding.run {
            viewPager.adapter = tabAdapter
            // With two fragments this limit is 1, which keeps both pages alive, so switching tabs
            // does not recreate either one.
            viewPager.offscreenPageLimit = fragments.size - 1
            tabLayout.setupWithViewPager(viewPager)
        }
        // Must match the fragments list in order and length; tabNameResArr[i] throws if there are
        // fewer names than fragments.
        val tabNameResArr = intArrayOf(
                R.string.user_travel_note, R.string.user_action)
        val dp18 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18)
        val dp15 = ResUtils.getDimens(R.dimen.dp_15)
        // Runs after setupWithViewPager, because that call creates the tabs from the adapter;
        // before it, getTabAt would return null and no custom view would be set.
        for (i in fragments.indices) {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.home_tab_layout_tab, null)
            val tabText = view.findViewById<TextView>(R.id.tvTab)
            // Tab 0 is styled as selected by hand, since it is selected before the listener below
            // is registered.
            tabText.paint.isFakeBoldText = i == 0
            (if (i == 0) dp18 else dp15).let {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            tabText.setText(tabNameResArr[i])
            viewBinding.tabLayout.getTabAt(i)?.customView = view
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The safe calls skip any tab without the custom view or its tvTab text.
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp18)
            }
        })
        viewBinding.viewPager.setCurrentItem(0, false)
    }
}
