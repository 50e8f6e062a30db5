/*
 * Drives the user center screen: it fades the toolbar and title in as the scroll view reports
 * progress, and fills the avatar, counters, VIP card and order badges from data that callers push
 * in. Scroll progress is kept in scrollPercent so onShow can restore the same toolbar tint when
 * the page is shown again. setPersonInfo also copies some values into Constants and hands the VIP
 * data to setVipState. The badge views are created on first use by setOrderStateCount.
 */
package com.norronor.app.ui.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.UserFragmentBinding
import com.norronor.app.api.responses.PersonalCenterInfo
import com.norronor.app.api.responses.VipInfo
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.StringUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.enums.SexTypeEnum
import com.norronor.category.api.responses.OrderStateCount
import q.rorbin.badgeview.QBadgeView

class UserDelegate : NoTitleBarDelegate() {

    private val viewBinding: UserFragmentBinding by bindingView()

    override fun getContentLayoutId(): Int
        = R.layout.user_fragment

    /**
     * Last progress from the scroll listener, reused by onShow; before any scroll it is 0, and
     * that is what changeAlpha receives.
     */
    private var scrollPercent = 0F

    /**
     * Lazily built on first access in setOrderStateCount, so activity must be available by then.
     */
    private val waitPayQBadgeView by lazy { QBadgeView(activity) }
    private val waitDeliveryQBadgeView by lazy { QBadgeView(activity) }
    private val waitReceiveQBadgeView by lazy { QBadgeView(activity) }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        initTitle()

        viewBinding.ivAvatar.setDrawCircle()
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
        // Reapplies the stored progress after setLightMode, so the toolbar colours match the
        // current scroll position.
        setScrollPercent(scrollPercent)
    }

    private fun initTitle() {
        // fragment!! throws if the fragment is null, so this must run from initWidget while it is
        // attached.
        fitCustomTitle(fragment!!, viewBinding.toolbar)

        setScrollListener()
    }

    /**
     * 设置滚动监听器
     */
    private fun setScrollListener() {
        viewBinding.scrollView.apply {
            setRefView(viewBinding.tvTitle)
            // Every progress callback goes through setScrollPercent, which also stores the value
            // for onShow.
            setScrollListener { _, scrollProgress -> setScrollPercent(scrollProgress) }
        }
    }

    private fun setScrollPercent(scrollPercent: Float) {
        this.scrollPercent = scrollPercent
        // Toolbar background and title text take the same progress as the alpha argument, so they
        // fade in together.
        viewBinding.toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff), scrollPercent))
        viewBinding.tvTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.text_color_theme), scrollPercent))
    }

    fun setUnReadMessageCount(unReadMessageCount: Int) {
        // For example, 150 shows "99+" and 42 shows "42"; zero or a negative count still sets the
        // text, but the next line hides the view.
        viewBinding.tvMessageNum.text = if (unReadMessageCount > 99) "99+" else unReadMessageCount.toString()
        viewBinding.tvMessageNum.visibility = if (unReadMessageCount > 0) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setPersonInfo(perCenterInfo: PersonalCenterInfo?) {
        // A null info leaves every view and every Constants value unchanged.
        perCenterInfo?.let {
            ImageUtils.display(
                    activity, perCenterInfo.avatar, viewBinding.ivAvatar,
                    R.drawable.user_default_avatar, R.drawable.user_default_avatar
            )
            viewBinding.tvName.text = StringUtil.emptyOrDefault(perCenterInfo.nickName)
            viewBinding.tvPhone.text = perCenterInfo.phone
            // Any sex value other than Woman.state, including unknown ones, shows the man icon.
            viewBinding.ivSex.setImageResource(if (SexTypeEnum.Woman.state == perCenterInfo.sex) R.drawable.ic_general_woman else R.drawable.ic_general_man)
            viewBinding.tvIntegralCnt.text = perCenterInfo.integral.toString()
            viewBinding.ivRealAuth.visibility = if (perCenterInfo.realAuth) View.VISIBLE else View.GONE
            viewBinding.tvRouteBookCnt.text = perCenterInfo.touringCnt.toString()
            viewBinding.tvTravelsCnt.text = perCenterInfo.travelsCnt.toString()
            viewBinding.tvAttCount.text = perCenterInfo.followingCnt.toString()
            viewBinding.tvCollectCnt.text = perCenterInfo.collectCnt.toString()

            // Keeps these globals in step with the latest info; the integral is stored as text.
            Constants.curRealAuth = perCenterInfo.realAuth
            Constants.integralCount = perCenterInfo.integral.toString()
            setVipState(perCenterInfo.vip)
        }
    }

    private fun setVipState(vipInfo: VipInfo?) {
        vipInfo?.run {
            // Not VIP shows the open offer with no state icon; VIP with state 2 or isAvailable
            // gets the renew styling; any other VIP is treated as expired.
            when {
                !isVip -> {
                    viewBinding.tvVipDesc.text = getString(R.string.user_vip_fee)
                    viewBinding.ivBuyVip.setImageResource(R.drawable.user_vip_open)
                    viewBinding.tvVip.isSelected = false
                    viewBinding.tvVipDesc.isSelected = false

                    viewBinding.llVip.setBackgroundResource(R.drawable.user_vip_lose_bg)
                    viewBinding.ivVipState.visibility = View.GONE
                }

                else -> {
                    // State 2 is checked before isAvailable, so it shows the disabled text but
                    // still falls through to the renew styling and does not set Constants.isVip.
                    if (state == 2) {
                        viewBinding.tvVipDesc.text = getString(R.string.user_vip_disable)
                    } else if (isAvailable) {
                        // Constants.isVip is only ever set to true in this class, never reset.
                        Constants.isVip = true
                        viewBinding.tvVipDesc.text = getString(R.string.vip_period_end_time, endTime)
                    } else {
                        viewBinding.tvVipDesc.text = getString(R.string.user_vip_past)
                        viewBinding.ivBuyVip.setImageResource(R.drawable.user_vip_past)
                        viewBinding.tvVip.isSelected = false
                        viewBinding.tvVipDesc.isSelected = false

                        viewBinding.llVip.setBackgroundResource(R.drawable.user_vip_lose_bg)
                        viewBinding.ivVipState.visibility = View.VISIBLE
                        viewBinding.ivVipState.setImageResource(R.drawable.user_vip_past_icon)
                        // Returning here skips the renew styling that follows.
                        return
                    }
                    viewBinding.ivBuyVip.setImageResource(R.drawable.user_vip_renew)
                    viewBinding.tvVip.isSelected = true
                    viewBinding.tvVipDesc.isSelected = true

                    viewBinding.llVip.setBackgroundResource(R.drawable.user_vip_normal_bg)
                    viewBinding.ivVipState.visibility = View.VISIBLE
                    viewBinding.ivVipState.setImageResource(R.drawable.user_vip_icon)
                }
            }
        }
    }

    fun setIntegralMallShow(isShow: String?) {
        // Only the exact string "true" shows the integral block; null, "True" or any other text
        // hides it.
        viewBinding.clIntegral.visibility = if ("true" == isShow) View.VISIBLE else View.GONE
    }

    fun getIntegralCount(): String {
        // Returns the displayed text, which is the integral from the last setPersonInfo, or the
        // layout's initial text before that call.
        return viewBinding.tvIntegralCnt.text.toString()
    }

    fun setOrderStateCount(orderStateCount: OrderStateCount?) {
        orderStateCount?.let {
            // A null count leaves the badges as they were; each call rebinds every badge to its
            // row and resets the offset before setting the number.
            waitPayQBadgeView.apply {
                bindTarget(viewBinding.llWaitPay)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitPay)
            }

            waitDeliveryQBadgeView.apply {
                bindTarget(viewBinding.llWaitDelivery)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitDelivery)
            }

            waitReceiveQBadgeView.apply {
                bindTarget(viewBinding.llWaitReceive)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitReceive)
            }
        }

    }
}
