/*
 * Renders the VIP purchase screen. It supplies the layout, puts a back-arrow drawable on the title
 * bar, and fills in the member name and VIP validity period from PersonalCenterInfo. The view
 * binding is resolved lazily when setVipInfo first runs, which is after the content view has been
 * inflated.
 */
package com.norronor.app.ui.vip.success

import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.VipBuySuccessActivityBinding
import com.norronor.app.api.responses.PersonalCenterInfo
import com.norronor.app.base.framework.CommonTitleBarDelegate
import java.text.SimpleDateFormat
import library.common.framework.ui.activity.view.AppDelegate

class VipBuySuccessDelegate : CommonTitleBarDelegate(){
    // Reuses the cached binding, otherwise binds the content's first child via reflection
    private val viewBinding: VipBuySuccessActivityBinding by lazy {
        // The lazy block goes through the AppDelegate reference so that the shared viewBindingObj
        // slot is reused across calls.
        val delegate: AppDelegate = this
        var binding = delegate.viewBindingObj as VipBuySuccessActivityBinding?
        if (binding == null) {
            binding = VipBuySuccessActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, delegate.content.getChildAt(0)) as VipBuySuccessActivityBinding
            delegate.viewBindingObj = binding
        }
        binding
    }
    override fun getContentLayoutId(): Int {
        return R.layout.vip_buy_success_activity
    }

    override fun initWidget() {
        super.initWidget()
        setLeftDrawable(R.drawable.vip_nav_back)
    }

    /**
     * Both vip!! unwraps require the info to include a VIP record, otherwise this method throws.
     */
    fun setVipInfo(personalInfo: PersonalCenterInfo){
        viewBinding.tvName.setText(personalInfo.nickName)
        // The output pattern uses dots and the source pattern uses dashes, so each date keeps its
        // digits and only its separators change.
        val format=SimpleDateFormat("yyyy.MM.dd")
        val srcDF=SimpleDateFormat("yyyy-MM-dd")
        // parse throws a ParseException if startTime or endTime does not match yyyy-MM-dd. The two
        // reformatted dates fill the placeholders of the vip_period string in start-then-end
        // order.
        viewBinding.tvVipPeriod.setText(getString(
            R.string.vip_period,format.format(srcDF.parse(personalInfo.vip!!.startTime)),format.format(srcDF.parse(personalInfo.vip!!.endTime )) ))
    }
}
