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

    private val viewBinding: UserFragmentBinding by viewBindings()

    override fun getContentLayoutId(): Int
        = R.layout.user_fragment

    private var scrollPercent = 0F

    private val waitPayQBadgeView by lazy { QBadgeView(activity) }
    private val waitDeliveryQBadgeView by lazy { QBadgeView(activity) }
    private val waitReceiveQBadgeView by lazy { QBadgeView(activity) }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        initTitle()

        viewBinding.avatarImage.setDrawCircle()
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
        // Reapplies the saved progress so toolbar and title alpha match the scroll position when
        // the page is shown again.
        setScrollPercent(scrollPercent)
    }

    private fun initTitle() {
        fitCustomTitle(fragment!!, viewBinding.toolbar)

        setScrollListener()
    }

    /**
     * 设置滚动监听器
     */
    private fun setScrollListener() {
        viewBinding.scrollView.apply {
            setRefView(viewBinding.tvTitle)
            // The scroll view reports progress relative to tvTitle, which drives the toolbar fade.
            setScrollListener { _, scrollProgress -> setScrollPercent(scrollProgress) }
        }
    }

    /**
     * The progress is stored so onShow can restore it; it is used directly as the alpha factor, so
     * 0 gives a fully transparent toolbar and title.
     */
    private fun setScrollPercent(scrollPercent: Float) {
        this.scrollPercent = scrollPercent
        viewBinding.toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff), scrollPercent))
        viewBinding.tvTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.text_color_theme), scrollPercent))
    }

    fun setUnReadMessageCount(unReadMessageCount: Int) {
        // Counts above 99 are capped as "99+" to fit the badge; zero or negative counts hide it.
        viewBinding.messageNumText.text = if (unReadMessageCount > 99) "99+" else unReadMessageCount.toString()
        viewBinding.messageNumText.visibility = if (unReadMessageCount > 0) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setPersonInfo(perCenterInfo: PersonalCenterInfo?) {
        // A null info keeps the last shown values and leaves Constants.curRealAuth and
        // Constants.integralCount untouched.
        perCenterInfo?.let {
            ImageUtils.display(
                    activity, perCenterInfo.avatar, viewBinding.avatarImage,
                    R.drawable.user_default_avatar, R.drawable.user_default_avatar
            )
            viewBinding.nameText.text = StringUtil.emptyOrDefault(perCenterInfo.nickName)
            viewBinding.phoneText.text = perCenterInfo.phone
            // Any sex value other than Woman's state, including unknown ones, shows the man icon.
            viewBinding.sexImage.setImageResource(if (SexTypeEnum.Woman.state == perCenterInfo.sex) R.drawable.ic_general_woman else R.drawable.ic_general_man)
            viewBinding.integralCountText.text = perCenterInfo.integral.toString()
            viewBinding.realAuthImage.visibility = if (perCenterInfo.realAuth) View.VISIBLE else View.GONE
            viewBinding.routeBookCountText.text = perCenterInfo.touringCnt.toString()
            viewBinding.travelsCountText.text = perCenterInfo.travelsCnt.toString()
            viewBinding.attCountText.text = perCenterInfo.followingCnt.toString()
            viewBinding.collectCountText.text = perCenterInfo.collectCnt.toString()

            Constants.curRealAuth = perCenterInfo.realAuth
            Constants.integralCount = perCenterInfo.integral.toString()
            setVipState(perCenterInfo.vip)
        }
    }

    private fun setVipState(vipInfo: VipInfo?) {
        // A null vipInfo leaves the VIP views exactly as the previous call left them.
        vipInfo?.run {
            when {
                !isVip -> {
                    viewBinding.vipDescText.text = getString(R.string.user_vip_fee)
                    viewBinding.buyVipImage.setImageResource(R.drawable.user_vip_open)
                    viewBinding.vipText.isSelected = false
                    viewBinding.vipDescText.isSelected = false

                    viewBinding.vipLayout.setBackgroundResource(R.drawable.user_vip_lose_bg)
                    viewBinding.vipStateImage.visibility = View.GONE
                }

                else -> {
                    // With a VIP record, state 2 takes precedence over isAvailable and gets the
                    // disabled text, then falls through to the same renew icon, selected text and
                    // normal background as an active VIP.
                    if (state == 2) {
                        viewBinding.vipDescText.text = getString(R.string.user_vip_disable)
                    } else if (isAvailable) {
                        // Constants.vip is only ever set to true here; the other branches never
                        // reset it, so a stale true survives a later non-VIP update.
                        Constants.vip = true
                        viewBinding.vipDescText.text = getString(R.string.vip_period_end_time, endTime)
                    } else {
                        viewBinding.vipDescText.text = getString(R.string.user_vip_past)
                        viewBinding.buyVipImage.setImageResource(R.drawable.user_vip_past)
                        viewBinding.vipText.isSelected = false
                        viewBinding.vipDescText.isSelected = false

                        viewBinding.vipLayout.setBackgroundResource(R.drawable.user_vip_lose_bg)
                        viewBinding.vipStateImage.visibility = View.VISIBLE
                        viewBinding.vipStateImage.setImageResource(R.drawable.user_vip_past_icon)
                        // Expired VIP returns early so the renew icon and normal background below
                        // are not applied on top of the expired styling.
                        return
                    }
                    viewBinding.buyVipImage.setImageResource(R.drawable.user_vip_renew)
                    viewBinding.vipText.isSelected = true
                    viewBinding.vipDescText.isSelected = true

                    viewBinding.vipLayout.setBackgroundResource(R.drawable.user_vip_normal_bg)
                    viewBinding.vipStateImage.visibility = View.VISIBLE
                    viewBinding.vipStateImage.setImageResource(R.drawable.user_vip_icon)
                }
            }
        }
    }

    fun setIntegralMallShow(isShow: String?) {
        // Only the exact lowercase string "true" shows the layout; null or any other value hides
        // it.
        viewBinding.integralLayout.visibility = if ("true" == isShow) View.VISIBLE else View.GONE
    }

    /**
     * Reads back the displayed text, which is the integral count from the last non-null
     * setPersonInfo.
     */
    fun getIntegralCount(): String {
        return viewBinding.integralCountText.text.toString()
    }

    /**
     * A null count leaves the current badges unchanged.
     */
    fun setOrderStateCount(orderStateCount: OrderStateCount?) {
        orderStateCount?.let {
            // The badge views are created lazily once and rebound on each call, so repeated
            // updates reuse the same three badges.
            waitPayQBadgeView.apply {
                bindTarget(viewBinding.waitPayText)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitPay)
            }

            waitDeliveryQBadgeView.apply {
                bindTarget(viewBinding.waitDeliveryText)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitDelivery)
            }

            waitReceiveQBadgeView.apply {
                bindTarget(viewBinding.waitReceiveText)
                setGravityOffset(30F, 10F, false)
                setBadgeNumber(orderStateCount.waitReceive)
            }
        }

    }
}
