/*
 * Shows a media list screen whose kind comes from the launching intent: the title is the type's
 * desc and a ViewPager holds one list fragment per tab. Video gets two tabs, loop and exigency,
 * while any other type gets a single photo list with the tab bar hidden. Each tab has a custom
 * view holding its title. The selected tab's text is bold and larger and the others are normal,
 * and a selection listener keeps that styling in step as the user switches tabs.
 */
package com.norronor.app.ui.serve.dvr.media

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.DvrMediaActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.DvrMediaTypeEnum
import com.norronor.app.model.enums.DvrMediaTypeEnum.MediaExigency
import com.norronor.app.model.enums.DvrMediaTypeEnum.MediaLoop
import com.norronor.app.model.enums.DvrMediaTypeEnum.Photo
import com.norronor.app.model.enums.DvrMediaTypeEnum.Video
import com.norronor.app.ui.serve.dvr.media.list.DvrListFragment

class DvrMediaDelegate : CommonTitleBarDelegate() {
    private val viewBinding: DvrMediaActivityBinding by bindingView()
    override fun getContentLayoutId(): Int {
        return R.layout.dvr_media_activity
    }

    override fun onShow() {
        super.onShow()

    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The intent must carry a DvrMediaTypeEnum under "type"; a missing extra or another type
        // makes this cast throw.
        val type = intent.getSerializableExtra("type") as DvrMediaTypeEnum
        setTitle(type.desc)
        initTabs(type)
    }

    private fun initTabs(type: DvrMediaTypeEnum) {
        // fragments and titles are chosen by the same test so index i pairs them: for Video, index
        // 0 is the loop list and index 1 the exigency list.
        val fragments = if (type == Video) {
            listOf(
                DvrListFragment.newInstance(MediaLoop),
                DvrListFragment.newInstance(MediaExigency)
            )
        } else
            listOf(DvrListFragment.newInstance(Photo))
        val titles = if (type == Video) {
            arrayOf(R.string.serve_dvr_video_loop, R.string.serve_dvr_video_exigency)
        } else
            arrayOf(R.string.serve_dvr_photo)
        // This cast requires the host activity to be DvrMediaActivity.
        TabAdapter(
            (getActivity() as DvrMediaActivity).supportFragmentManager,
            fragments
        ).also {
            viewBinding.viewPager.adapter = it
            // Two fragments give a limit of 1, which keeps both pages alive. A single photo page
            // gives 0, which ViewPager raises to its minimum of 1.
            viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
            // setupWithViewPager creates the tabs from the adapter, so it must run before getTabAt
            // below can find tabs to decorate.
            viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
            val fontSizeBig = ResUtils.getDimens(com.norronor.amap.R.dimen.dp_17).toFloat()
            val fontSizeNormal = ResUtils.getDimens(R.dimen.dp_15).toFloat()
            // Tab 0 starts bold and large because page 0 is shown first, as set by setCurrentItem
            // below; every other tab starts normal.
            for (i in 0 until fragments.size) {
                val view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.home_tab_layout_tab,
                    null
                )
                view.findViewById<TextView>(R.id.tvTab).apply {
                    paint.isFakeBoldText = i == 0
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, if (i == 0) fontSizeBig else fontSizeNormal
                    )
                    setText(titles[i])
                }
                // If fewer tabs exist than fragments, ?. skips the missing ones.
                viewBinding.tabLayout.getTabAt(i)?.customView = view
            }
            // The listener only restyles the tab views; switching pages is already wired by
            // setupWithViewPager.
            viewBinding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                        paint.isFakeBoldText = true
                    }
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, fontSizeBig
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                        paint.isFakeBoldText = false
                    }
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, fontSizeNormal
                        )
                    }
                }
            })
            // Opens page 0 without animation, which matches the bold first tab set above.
            viewBinding.viewPager.setCurrentItem(0, false)
            // With a single photo page the tab bar is hidden, since there is nothing to switch
            // between.
            viewBinding.tabLayout.visibility = if (type == Video) View.VISIBLE else View.GONE
        }
    }

}
