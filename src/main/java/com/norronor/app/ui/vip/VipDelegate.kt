/*
 * Builds the membership screen from a view binding. It sets up a title bar that fades in as the
 * page scrolls, a header that shows the avatar, the nickname and the membership state, and a
 * horizontal price list whose checked item the activity reads when paying. The activity pushes
 * data in through setPersonInfo and setPriceList and reads agreeChecked and priceListAdapter. The
 * price list RecyclerView is configured lazily on the first access to priceListAdapter, whichever
 * call comes first.
 */
package com.norronor.app.ui.vip

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutVipTitleBinding
import com.selneren.app.databinding.VipActivityBinding
import com.norronor.app.api.responses.PersonalCenterInfo
import com.norronor.app.api.responses.VipInfo
import com.norronor.app.api.responses.VipPrice
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ImageUtils
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class VipDelegate : NoTitleBarDelegate() {

    private val viewBinding: VipActivityBinding by lazy {
        getViewBinding()
    }

    /**
     * The title bar is an included layout inside the same binding, so it shares the one inflated
     * view tree.
     */
    private val titleViewBinding: LayoutVipTitleBinding by lazy {
        viewBinding.includeTitle
    }


    override fun getContentLayoutId(): Int {
        return R.layout.vip_activity
    }

    /**
     * initTitle runs first. The white back icon and white title color set below replace the back
     * background it set and the faded title color set by setScrollPercent(0f), until the first
     * scroll callback recolors the title.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        initTitle()
        viewBinding.ivAvatar.setDrawCircle()
        titleViewBinding.title.text = getString(R.string.vip_mine)
        titleViewBinding.title.setTextColor(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white))
        titleViewBinding.back.setBackgroundResource(com.norronor.amap.R.drawable.nav_white)
        titleViewBinding.rightText.setTextColor(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white))
        titleViewBinding.rightText.text = getString(R.string.vip_rule_desc)
    }

    private fun initTitle() {
        fitCustomTitle(titleViewBinding.root)
        setLightMode(activity)
        titleViewBinding.back.setBackgroundResource(R.drawable.vip_nav_back)
        setScrollPercent(0f)
        setScrollListener()
    }

    /**
     * The white bar background and the dark title text take the same scrollPercent as alpha
     * through ColorUtils.changeAlpha, so both fade in together. At 0 the bar starts with zero
     * alpha.
     */
    private fun setScrollPercent(scrollPercent: Float) {
        titleViewBinding.root.setBackgroundColor(
            ColorUtils.changeAlpha(
                ContextCompat.getColor(
                    activity,
                    com.norronor.amap.R.color.c_ffffff
                ), scrollPercent
            )
        )
        titleViewBinding.title.setTextColor(
            ColorUtils.changeAlpha(
                ContextCompat.getColor(
                    activity,
                    com.norronor.amap.R.color.c_333333
                ), scrollPercent
            )
        )
    }

    private fun setScrollListener() {
        // The scroll view gets the title bar as its reference view, and every percent it reports
        // is passed straight to setScrollPercent.
        viewBinding.scrollView.setRefView(titleViewBinding.root)
        viewBinding.scrollView.setScrollListener { _, percent ->
            setScrollPercent(percent)
        }
    }

    /**
     * The same default avatar serves as both the placeholder and the error image. The nickname
     * also replaces the title text set in initWidget.
     */
    fun setPersonInfo(personalInfo: PersonalCenterInfo) {
        ImageUtils.display(
            activity,
            personalInfo.avatar,
            viewBinding.ivAvatar,
            R.drawable.user_default_avatar,
            R.drawable.user_default_avatar
        )
        viewBinding.tvName.text = personalInfo.nickName
        setVipState(personalInfo.vip)
        titleViewBinding.title.text = personalInfo.nickName
    }

    /**
     * A null vip leaves the header and the pay button text as they were. A non-null vip picks one
     * of four looks, in this order: not a member, state 2, not available, or active with its end
     * time.
     */
    private fun setVipState(vip: VipInfo?) {
        vip?.apply {
            // Assigned exactly once in each branch, so the button text is set for every non-null
            // vip.
            val tips: String
            if (!isVip) {
                viewBinding.tvName.isSelected = false
                viewBinding.tvVipDesc.text = getString(R.string.user_vip_fee)
                viewBinding.tvVipDesc.isSelected = false
                viewBinding.clTopBg.setBackgroundResource(R.drawable.vip_top_lose_bg)
                viewBinding.ivVipState.visibility = View.GONE
                tips = getString(R.string.vip_buy_vip)
            } else {
                // an expired membership skips the active styling but still shows the renew text
                run activeState@{
                    // Checked before isAvailable, so a membership in state 2 gets the disabled
                    // text even when it is not available, and it keeps the active styling below.
                    if (state == 2) {
                        viewBinding.tvName.isSelected = true
                        viewBinding.tvVipDesc.text = getString(R.string.user_vip_disable)
                    } else if (!isAvailable) {
                        viewBinding.tvName.isSelected = false
                        viewBinding.tvVipDesc.text = getString(R.string.user_vip_past)
                        viewBinding.tvVipDesc.isSelected = false
                        viewBinding.clTopBg.setBackgroundResource(R.drawable.vip_top_lose_bg)
                        viewBinding.ivVipState.visibility = View.VISIBLE
                        viewBinding.ivVipState.setImageResource(R.drawable.user_vip_past_icon)
                        return@activeState
                    } else {
                        viewBinding.tvName.isSelected = true
                        // endTime is formatted into the string resource as is, with no conversion
                        // here.
                        viewBinding.tvVipDesc.text =
                            getString(R.string.vip_period_end_time, endTime)
                    }
                    // Shared by the state 2 branch and the active branch: selected text, the
                    // normal background, and the visible member icon.
                    viewBinding.tvVipDesc.isSelected = true
                    viewBinding.clTopBg.setBackgroundResource(R.drawable.vip_top_normal_bg)
                    viewBinding.ivVipState.visibility = View.VISIBLE
                    viewBinding.ivVipState.setImageResource(R.drawable.user_vip_icon)
                }
                tips = getString(R.string.vip_renew_vip)
            }
            viewBinding.btnPay.text = tips
        }
    }

    /**
     * On first access this sets a horizontal layout manager and adds 10dp spaces between items but
     * not after the last one. It also attaches the adapter and an item click listener that moves
     * the checked position, which is where checkPriceId comes from.
     */
    val priceListAdapter: VipPriceListAdapter by lazy {
        viewBinding.rvPriceList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
        dividerBuilder.hideLastDivider()
        dividerBuilder.asSpace()
        val divider = dividerBuilder.build()
        divider.addTo(viewBinding.rvPriceList)
        val adapter = VipPriceListAdapter(activity)
        viewBinding.rvPriceList.adapter = adapter
        viewBinding.rvPriceList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                adapter.setCheckedPosition(position)
            }
        })
        adapter
    }

    fun setPriceList(data: List<VipPrice>?) {
        // Passes null straight to the adapter; the first call here also triggers the lazy list
        // setup.
        priceListAdapter.setDataSource(data)
    }

    val agreeChecked: Boolean
        get() {
            // Read from the checkbox on every access, so the pay click sees its current state.
            return viewBinding.cbAgree.isChecked
        }

}
