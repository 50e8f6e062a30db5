/*
 * Builds a five-page notes pager in which each page is a HomeNotesFragment for one note type,
 * hosted by the owning fragment's child fragment manager and linked to a tab strip. Each tab gets
 * a custom text view, and a selection listener switches it between bold at the dp_18 size and
 * normal weight at the dp_15 size. updateRecommendText later relabels the first tab from
 * RecommendLiveData, so it must run only after initTabs has attached the custom views.
 */
package com.norronor.app.ui.note.travel

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.TravelNotesTabFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.observable.RecommendLiveData
import com.norronor.app.ui.home.notes.HomeNotesFragment

class TravelNotesTabDelegate : NoTitleBarDelegate() {

    // 优先复用已缓存的绑定，否则绑定内容视图的第一个子视图
    val viewBinding: TravelNotesTabFragmentBinding by lazy {
        var binding = viewBindingObj as TravelNotesTabFragmentBinding?
        if (binding == null) {
            binding = TravelNotesTabFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as TravelNotesTabFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.travel_notes_tab_fragment

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initTabs()
    }


    private fun initTabs() {
        val tabs = listOf(
            HomeNotesFragment.newInstance(NoteTypeEnum.Recommend),
            HomeNotesFragment.newInstance(NoteTypeEnum.Following),
            HomeNotesFragment.newInstance(NoteTypeEnum.Nearby),
            HomeNotesFragment.newInstance(NoteTypeEnum.Hot),
            HomeNotesFragment.newInstance(NoteTypeEnum.Latest)
        )
        // Throws if this delegate is not attached to a TravelNotesTabFragment; the child manager
        // nests the pages inside that fragment.
        val tabAdapter = TabAdapter(getFragment<TravelNotesTabFragment>()!!.childFragmentManager, tabs)
        viewBinding.viewPager.adapter = tabAdapter
        // With five pages the limit is 4, so every page stays alive and switching tabs never
        // rebuilds one.
        viewBinding.viewPager.offscreenPageLimit = tabs.size - 1
        // Creates one tab per adapter page; the getTabAt(i) calls below depend on this, so custom
        // views can only be set after it.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // 设置标题，使用自定义布局
        val titles = arrayOf(
            R.string.home_tab_recommend,
            R.string.user_attention,
            R.string.home_tab_nearby,
            R.string.home_tab_hot,
            R.string.home_tab_new
        )

        // Both values are pixel sizes, which is why setTextSize below uses COMPLEX_UNIT_PX.
        val dp18 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_18)
        val dp15 = ResUtils.getDimens(R.dimen.dp_15)
        // titles is indexed by page position, so its order must match the tabs list and it must
        // have at least as many entries.
        for (i in tabs.indices) {
            val tabView = LayoutInflater.from(activity).inflate(R.layout.home_tab_layout_tab, null)
            val tvTab = tabView.findViewById<TextView>(R.id.tvTab)
            // Styles tab 0 as selected up front, because the listener fires only on later changes.
            tvTab.paint.isFakeBoldText = i == 0// 默认第一个tab是粗体
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (i == 0) dp18 else dp15))
            tvTab.setText(titles[i])

            viewBinding.tabLayout.getTabAt(i)?.customView = tabView
        }
        // The safe calls make any tab without a custom view or tvTab a no-op.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { // 选中状态，字体粗体并放大
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp18)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { // 未选中状态，字体正常粗细并缩小
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = false
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // 设置默认选中第一个Tab
        viewBinding.viewPager.currentItem = 0
    }

    /**
     * A true value shows the recommend label, while false or null shows the winnow label; only tab
     * 0 changes, and nothing happens if it has no custom view yet.
     */
    fun updateRecommendText() { // 更新推荐标签文本
        val tabView = viewBinding.tabLayout.getTabAt(0)?.customView
        val customView = tabView?.findViewById<TextView>(R.id.tvTab)
        customView?.text = this@TravelNotesTabDelegate.getString(if (RecommendLiveData.value == true) R.string.home_tab_recommend else R.string.home_tab_winnow)
    }


}
