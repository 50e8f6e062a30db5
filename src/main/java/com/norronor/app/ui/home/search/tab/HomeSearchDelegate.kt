/*
 * Builds the search screen's five tabs and the text style of their titles. A ViewPager is filled
 * through TabAdapter with a notes list, two goods lists that differ only in the "true"/"false"
 * vehicle argument, a user list and an action list, and is then linked to the TabLayout. Each tab
 * gets an inflated custom title view. The selected tab is bold at dp_18 and the others are plain
 * at dp_15. setupWithViewPager must run before the custom views are attached, because it creates
 * the tabs that getTabAt returns.
 */
package com.norronor.app.ui.home.search.tab

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.HomeSearchFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.ui.home.notes.HomeNotesFragment
import com.norronor.app.ui.home.search.tab.goods.HomeSearchGoodsFragment
import com.norronor.app.ui.home.search.tab.user.UserListFragment
import com.norronor.app.ui.user.action.list.ActionListFragment
import com.norronor.category.model.enums.GoodsFilterTypeEnum

class HomeSearchDelegate : NoTitleBarDelegate() {

    private val viewBinding: HomeSearchFragmentBinding by lazy { getViewBinding() }

    override fun getContentLayoutId(): Int = R.layout.home_search_fragment

    override fun initWidget(arg: Bundle?) {
        super.initWidget(arg)
        initTabs()
    }

    /**
     * The order of this list decides page positions, and titleResIds below must follow the same
     * order because both are read with the same index i.
     */
    private fun initTabs() {
        val fragments = listOf(
            HomeNotesFragment.newInstance(NoteTypeEnum.Recommend),
            HomeSearchGoodsFragment.newInstance("true", GoodsFilterTypeEnum.COMPOSITE),
            HomeSearchGoodsFragment.newInstance("false", GoodsFilterTypeEnum.COMPOSITE),
            UserListFragment.newInstance(),
            ActionListFragment.newInstance()
        )
        // Pages are owned by the child fragment manager of the host HomeSearchFragment; the !!
        // throws if the delegate has no such fragment yet.
        val pagerAdapter = TabAdapter(getFragment<HomeSearchFragment>()!!.childFragmentManager, fragments)
        viewBinding.viewPager.adapter = pagerAdapter
        // With five pages this gives a limit of 4, so every page stays alive once created and
        // switching tabs does not rebuild it.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        val titleResIds = arrayOf(
            R.string.user_travel_note,
            R.string.user_vehicle,
            R.string.main_tab_store,
            R.string.user_person,
            R.string.user_action
        )
        // Both values are used as raw pixels through COMPLEX_UNIT_PX; dp_18 is read from the amap
        // module's resources and dp_15 from the app's.
        val dp18 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18)
        val dp15 = ResUtils.getDimens(R.dimen.dp_15)
        for (i in fragments.indices) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.home_tab_layout_tab, null)
            val tvTab = view.findViewById<TextView>(R.id.tvTab)
            // Only tab 0 starts in the selected style, matching the first page shown, because the
            // listener added below reacts only to later selection changes.
            tvTab.paint.isFakeBoldText = i == 0
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (i == 0) dp18 else dp15).toFloat())
            tvTab.setText(titleResIds[i])
            // getTabAt returns null for an index with no tab, and that tab then keeps its default
            // view instead of throwing.
            viewBinding.tabLayout.getTabAt(i)?.customView = view
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dp18.toFloat()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dp15.toFloat()
                )
            }

            // Reselecting needs no change since the tab already has the selected style.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
