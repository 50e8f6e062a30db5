/*
 * Builds the action screen as a pager of four ActionListFragment lists under a tab strip, and
 * shows the selected tab's label larger and in bold. initWidget sets the title and reads the
 * "state" extra, and only when that extra is present does initTabs build the pager. initTabs wires
 * the adapter, links the tabs, swaps each tab's view for a custom label view, adds the styling
 * listener, and then picks the starting page. updateRecommendText can later rewrite the first
 * tab's label from RecommendLiveData.
 */
package com.norronor.app.ui.serve.action

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.observable.RecommendLiveData
import com.norronor.app.ui.user.action.list.ActionListFragment

class ActionDelegate : CommonTitleBarDelegate() {

    // 优先复用已缓存的绑定对象
    private val viewBinding: ActionActivityBinding by lazy {
        // Reuses the binding cached in viewBindingObj if there is one; otherwise it binds the
        // first child of content and caches the result.
        viewBindingObj as ActionActivityBinding?
            ?: ActionActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getContentLayoutId() = R.layout.action_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.serve_comm_action))
        // Without a "state" extra this returns early, so the pager never gets an adapter. Any
        // other extra that is not an ActionTabEnum makes the cast on the next line throw.
        val state = intent.getSerializableExtra("state") ?: return
        initTabs(state as ActionTabEnum)
    }

    /**
     * 初始化标签
     */
    private fun initTabs(tabType: ActionTabEnum) {
        val fragments = listOf(
            ActionListFragment.newInstance(ActionTabEnum.RecommendAction),
            ActionListFragment.newInstance(ActionTabEnum.NearbyAction),
            ActionListFragment.newInstance(ActionTabEnum.CareAction),
            ActionListFragment.newInstance(ActionTabEnum.NewAction),
        )
        // The host activity must be an ActionActivity, or this cast throws.
        val fragmentManager = (activity as ActionActivity).supportFragmentManager
        val adapter = TabAdapter(fragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        // With four fragments the limit is 3, so every page stays alive while the user switches
        // tabs.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        // This creates one tab per adapter page, so it must run before the loop below, which reads
        // those tabs with getTabAt.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        // The order of these titles must match the fragments list, because index i picks both the
        // page and its title.
        val titleIds = arrayOf(
            R.string.home_tab_recommend,
            R.string.home_tab_nearby2,
            R.string.user_attention,
            R.string.home_tab_new,
        )
        // Both sizes are read as pixel values, which is why the text sizes below use
        // COMPLEX_UNIT_PX.
        val selectedTextSize = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18)
        val normalTextSize = ResUtils.getDimens(R.dimen.dp_15)

        for (i in fragments.indices) {
            val view = LayoutInflater.from(activity).inflate(R.layout.home_tab_layout_tab, null)
            val tvTab = view.findViewById<TextView>(R.id.tvTab)
            // Tab 0 starts in the selected style because the pager opens on page 0 before
            // setCurrentItem runs.
            tvTab.paint.isFakeBoldText = i == 0
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (i == 0) selectedTextSize else normalTextSize)
            tvTab.setText(titleIds[i])
            val tab = viewBinding.tabLayout.getTabAt(i)
            tab?.customView = view
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, selectedTextSize
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, normalTextSize
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // This runs after the listener is added so that jumping to page 2 restyles both tabs.
        // MyCareAction opens the third tab and every other value opens the first. false switches
        // without a scroll animation.
        viewBinding.viewPager.setCurrentItem(
            if (tabType == ActionTabEnum.MyCareAction) 2 else 0,
            false
        )
    }

    /**
     * 显示首页是推荐，还是筛选
     */
    fun updateRecommendText() {
        // The safe calls make this do nothing when the tabs were never built. A RecommendLiveData
        // value of true shows the recommend title, while false or null shows home_tab_winnow.
        viewBinding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvTab)
            ?.setText(
                getString(
                    if (RecommendLiveData.getValue() == true) {
                        R.string.home_tab_recommend
                    } else {
                        R.string.home_tab_winnow
                    }
                )
            )
    }

}
