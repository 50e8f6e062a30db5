/*
 * Holds the calendar screen's views and formats the data the activity passes in. During setup it
 * fits the toolbar, fills the avatar and nickname from LocalStorage, and links the scroll view's
 * scroll fraction to the toolbar colors. setSignInIntegralText writes the points total and two
 * sentences from string resources, with the numbers highlighted. getIntegralCount reads the
 * displayed total back for the activity.
 */
package com.norronor.app.ui.user.calendar

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.CalendarActivityBinding
import com.norronor.app.api.responses.DailySignView
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage

class CalendarDelegate : NoTitleBarDelegate() {

    val viewBinding by bindView<CalendarActivityBinding>()

    /**
     * Returns the text on screen, not a stored number.
     */
    fun getIntegralCount(): String {
        return viewBinding.tvIntegralCount.text.toString()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.calendar_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        this.fitCustomTitle(viewBinding.toolbar)
        initView()
        setScrollListener()
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
    }

    private fun initView() {
        // The avatar and nickname are each optional; if a key is missing, that view keeps its
        // layout default.
        val avatar = LocalStorage.getString("key_avatar")
        if (avatar != null) {
            viewBinding.ivAvatar.setDrawCircle()
            ImageUtils.display(activity, avatar, viewBinding.ivAvatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
        }
        val nickName = LocalStorage.getString("key_nick_name")
        if (nickName != null) {
            viewBinding.tvName.setText(nickName)
        }
    }

    /**
     * Holds the latest scroll fraction. It is written on every scroll callback but never read in
     * this class.
     */
    private var scrollPercent = 0f

    private fun setScrollListener() {
        viewBinding.scrollView.setRefView(viewBinding.tvTitle)
        viewBinding.scrollView.setScrollListener { _, scrollYPercent ->
            setScrollPercent(scrollYPercent)
        }
    }

    /**
     * The toolbar background always uses white with the fraction as alpha. At exactly 0, the title
     * and back icon are plain white. Above 0 they switch to the theme text color and black, with
     * alpha set from the fraction.
     */
    private fun setScrollPercent(scrollPercent: Float) {
        this.scrollPercent = scrollPercent
        viewBinding.toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff), scrollPercent))
        viewBinding.tvTitle.setTextColor(
                if (scrollPercent > 0) ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.text_color_theme), scrollPercent)
                else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white)
        )
        viewBinding.vBack.setColorFilter(
                if (scrollPercent > 0) ColorUtils.changeAlpha(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_000000), scrollPercent)
                else ContextCompat.getColor(activity, com.norronor.amap.R.color.c_white)
        )
    }


    /**
     * A null value leaves all three texts unchanged.
     */
    fun setSignInIntegralText(dailySign: DailySignView?) {
        if (dailySign != null) {
            viewBinding.tvIntegralCount.setText(dailySign.integral.toString())
            // Spaces around the count are part of the highlighted range. For example, 5 days gives
            // " 5 ", colored from its first place in the formatted sentence. The resource must
            // insert the argument unchanged so that indexOf can find it.
            val integralStr = " ${dailySign.continuousSignDays} "
            val allDailySignStr = getString(R.string.user_integral_daily_sign, integralStr)
            val start = allDailySignStr.indexOf(integralStr)
            val builder = SpannableStringBuilder(allDailySignStr)
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)), start, start + integralStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvSignInIntegral.text = builder

            // For example, a signIntegral of 10 gives "+10", which is located and colored the same
            // way in the today sentence.
            val todaySignStr = "+" + dailySign.signIntegral
            val todaySign = getString(R.string.user_integral_daily_sign_today, todaySignStr)
            todaySign.indexOf(todaySignStr)
            val startT = todaySign.indexOf(todaySignStr)
            val builderT = SpannableStringBuilder(todaySign)
            builderT.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ED502D)), startT, startT + todaySignStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvTodayIntegral.text = builderT
        }
    }
}
