/*
 * Builds a two-page tab screen for the user's actions. initWidget sets the title and reads the
 * serialized "state" extra; only when that extra is present does initTabs create two
 * ActionListFragment pages (MyJoinAction, MyCareAction), attach them to the tab layout and give
 * every tab a custom text view. The selected tab is drawn fake-bold at the dp_18 size and the
 * others plain at dp_15. A selection listener swaps those styles as the user switches, and the
 * extra decides which page opens first.
 */
package com.norronor.app.ui.user.action

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.MyActionActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.ui.user.action.list.ActionListFragment

class MyActionDelegate : CommonTitleBarDelegate() {
    private val viewBinding by bindView<MyActionActivityBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.my_action_activity
    }

    /** 初始化顶部切换频道栏  */
    private fun initTabs(ate: ActionTabEnum) {
        val fragmentList =
            arrayOf(
                ActionListFragment.newInstance(ActionTabEnum.MyJoinAction),
                ActionListFragment.newInstance(ActionTabEnum.MyCareAction)
            ).asList()
        val fm = (activity as MyActionActivity).supportFragmentManager
        val adapter = TabAdapter(fm, fragmentList)
        viewBinding.viewPager.adapter = adapter
        // fragmentList.size - 1 is 1 here, so both pages are kept alive and neither is recreated
        // when the user swipes between them.
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size - 1)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // 循环注入自定义布局
        val tabs = arrayOf(
            R.string.action_my_join,
            R.string.action_my_care
        )
        val dp18 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18)
        val dp15 = ResUtils.getDimens(R.dimen.dp_15)
        // The tabs array must have the same length and order as fragmentList, since tabs[i] labels
        // the page at index i. Tab 0 starts styled as selected because it is the one the pager
        // shows first.
        for (i in fragmentList.indices) {
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.home_tab_layout_tab, null)
            val textView: TextView = view.findViewById(R.id.tvTab)
            textView.paint.isFakeBoldText = (i == 0)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (i == 0) dp18 else dp15
            )
            textView.setText(tabs[i])
            val tab = viewBinding.tabLayout.getTabAt(i)
            tab?.customView = view
        }
        // The listener is registered before the setCurrentItem call below. Opening on MyCareAction
        // (index 1) therefore fires it: tab 0 is unstyled and tab 1 gets bold and dp_18. Without
        // this order tab 0 would stay bold.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //选中加粗
                val tvTab: TextView? = tab.customView?.findViewById(R.id.tvTab)
                tvTab?.paint?.isFakeBoldText = true
                //选中变大
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dp18
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //没有选中不加粗
                val tvTab: TextView? = tab.customView?.findViewById(R.id.tvTab)
                tvTab?.paint?.isFakeBoldText = false
                //没有选中变小
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dp15
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        //初始化选中哪个Fragment
        viewBinding.viewPager.setCurrentItem(
            if (ate == ActionTabEnum.MyCareAction) 1 else 0,
            false
        )
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_my_action))
        // If the "state" extra is missing, initTabs never runs and the pager stays empty. If the
        // extra holds another type, the cast throws.
        intent.getSerializableExtra("state")?.let {
            initTabs(it as ActionTabEnum)
        }

    }

    /**
     * Only forwards to the base class.
     */
    override fun onShow() {
        super.onShow()
    }
}
