/*
 * Builds a two-page pager of attention lists, MyConcern then FollowMe, with custom tab views. A
 * selected tab's text is bold at dp20, and an unselected tab's text is regular at dp15. initWidget
 * reads an AttentionStateEnum from the "state" intent extra and passes it to initTabs, which
 * chooses the starting page. onShow fits the custom title bar and sets light mode each time the
 * screen is shown.
 */
package com.norronor.app.ui.user.attention

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.AttentionActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.AttentionStateEnum
import com.norronor.app.ui.user.attention.list.AttentionListFragment

/**
 * 关注
 */
class AttentionDelegate : NoTitleBarDelegate() {

    private val viewBinding: AttentionActivityBinding by lazy {
        getViewBinding()
    }

    private fun initTabs(ase: AttentionStateEnum) {
        val fs = listOf(
                AttentionListFragment.newInstance(AttentionStateEnum.MyConcern), // 关注
                AttentionListFragment.newInstance(AttentionStateEnum.FollowMe) // 关注我的
        )

        // 绑定适配器
        viewBinding.vp.adapter = TabAdapter(getActivity<AttentionActivity>().supportFragmentManager, fs)
        // With two fragments this is 1, which keeps both lists alive so switching tabs does not
        // rebuild the other page.
        viewBinding.vp.offscreenPageLimit = fs.size - 1

        // This creates the tabs from the adapter, so getTabAt only returns tabs after this call,
        // and the custom views are set after it.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)

        // 绑定自定义tab
        val tabTitleResIds = arrayOf(R.string.user_person_my_concern, R.string.user_person_follow_me)
        // The dp20 dimension comes from the amap module's resources and dp15 from the app's; both
        // are applied as pixel sizes.
        val dp20 = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_20)
        val dp15 = ResUtils.getDimens(R.dimen.dp_15)
        // Index i must line up with both fs and tabTitleResIds, so the two lists need the same
        // order and length.
        for (i in 0 until fs.size) {
            val tabView = LayoutInflater.from(getActivity()).inflate(R.layout.attention_layout_my_tab, null)
            val textView = tabView.findViewById<TextView>(R.id.tvTab)
            // The initial styling assumes tab 0 is selected; the listener below corrects this if a
            // different start page is chosen.
            textView.paint.apply { isFakeBoldText = i == 0 } // 加粗
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (i == 0) dp20 else dp15) // 设置字体大小
            textView.setText(tabTitleResIds[i])
            viewBinding.tabLayout.getTabAt(i)?.customView = tabView
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.apply { isFakeBoldText = true } // 加粗
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp20) // 增大字体
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.paint?.apply { isFakeBoldText = false } // 取消加粗
                tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp15) // 减小字体
            }

        })

        // The listener is added before this call, so starting on FollowMe at index 1 restyles both
        // tabs. Any other state starts on index 0.
        viewBinding.vp.setCurrentItem(
                if (ase == AttentionStateEnum.FollowMe) 1 else 0 // 关注我的为 1，其余为 0
                , false)
    }

    override fun getContentLayoutId(): Int
        = R.layout.attention_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        // This non-null cast throws if the extra is missing or is not an AttentionStateEnum.
        val state = intent.getSerializableExtra("state") as AttentionStateEnum
        initTabs(state)
    }

    override fun onShow() {
        super.onShow()

        fitCustomTitle(viewBinding.clTitle)
        setLightMode(getActivity())
    }
}
