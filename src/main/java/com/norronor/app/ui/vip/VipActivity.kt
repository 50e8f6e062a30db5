/*
 * Runs the membership purchase screen: it loads the user's personal center info, then the price
 * list, and on a pay click requests a prepay order for the checked price. The prepay result goes
 * to the WeChat or Alipay SDK according to payType. The shared PayStatusLiveData reports the
 * outcome, and a success or pending status triggers a user info refresh that opens the success
 * screen. All requests go through the lazily created AuthModel, and the price list is only
 * requested once personal info has loaded.
 */
package com.norronor.app.ui.vip

import android.content.Context
import android.content.Intent
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.service.AlipayService
import com.norronor.app.base.service.PayStatus
import com.norronor.app.base.service.PayStatusLiveData
import com.norronor.app.base.service.WXService
import com.norronor.app.model.AuthModel
import com.norronor.app.ui.vip.success.VipBuySuccessActivity
import com.norronor.category.model.enums.PayTypeEnum
import library.common.framework.logic.ViewModelProviders

/**
 * 会员页
 */
class VipActivity : BaseActivity<VipDelegate>() {

    /**
     * Holds every request and LiveData this screen uses, scoped to this activity.
     */
    private val authModel: AuthModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }

    private val alipayService: AlipayService by lazy {
        ViewModelProviders.of(this, AlipayService::class.java)
    }

    /**
     * Read when the prepay request is sent and again when its result arrives, to choose which
     * payment SDK receives the order; defaults to WeChat.
     */
    var payType = PayTypeEnum.Wx

    override fun getDelegateClass(): Class<VipDelegate> {
        return VipDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        queryInfo()
        observePersonalInfoLiveData()
        observePriceListLiveData()
        observePrePayLiveData()
        observePayStatusLiveData()
        observeMerchantInfoLiveData()
        setBackListener()
        setBuyVipListener()
        setAgreeListeners()
    }

    private fun observePersonalInfoLiveData() {
        // A failure puts queryInfo behind the retry action, which shows the loading view again and
        // restarts the whole chain.
        observe(authModel.personInfoLiveData) { info ->
            if (info.isSuccess) {
                viewDelegate.setPersonInfo(info.data!!)
                authModel.priceList()
            } else {
                viewDelegate.showLoadError(info.msg) {
                    queryInfo()
                }
            }
        }
    }

    private fun observePriceListLiveData() {
        // Success hides the loading view opened by queryInfo. The retry action shows it again
        // itself, because only the price list is requested again.
        observe(authModel.priceListLiveData) { result ->
            if (result.isSuccess) {
                viewDelegate.hideLoadView()
                viewDelegate.setPriceList(result.data)
            } else {
                viewDelegate.showLoadError(result.msg) {
                    viewDelegate.showLoadView()
                    authModel.priceList()
                }
            }
        }
    }

    private fun observePrePayLiveData() {
        // Hides the progress shown by the pay click before branching. WeChat needs five prepay
        // fields, while Alipay only takes body; on success data is asserted non-null.
        observe(authModel.prePayLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                when (payType) {
                    PayTypeEnum.Wx -> {
                        val data = result.data!!
                        WXService.pay(
                            this,
                            data.prepayId, data.packageValue,
                            data.nonceStr, data.timeStamp, data.sign
                        )
                    }
                    PayTypeEnum.Alipay -> {
                        alipayService.pay(result.data!!.body, this)
                    }
                }
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun observePayStatusLiveData() {
        // Observed directly rather than through a ViewModel, so a status posted after the payment
        // SDK returns reaches this screen. Success and OnWay both start the same confirmation
        // through userInfo.
        observe(PayStatusLiveData) { status ->
            when (status) {
                PayStatus.Success, PayStatus.OnWay -> {
                    viewDelegate.showProgress(getString(R.string.vip_buy_success_confirm))
                    authModel.userInfo()
                }
                PayStatus.Failure, PayStatus.NetworkError -> {
                }
                PayStatus.Canceled -> {

                }
            }
        }
    }

    private fun observeMerchantInfoLiveData() {
        // After a payment, the user info refresh hides the confirmation progress. On success this
        // screen finishes, so going back from the success screen skips the purchase page.
        observe(authModel.userInfoLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                VipBuySuccessActivity.start(this)
                finish()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun queryInfo() {
        // Serves both as the first load and as the retry action for a failed personal info
        // request.
        viewDelegate.loadHelper.showNavBack()
        viewDelegate.showLoadView()
        authModel.personCenterInfo()
    }

    private fun setBackListener() {
        viewDelegate.setOnClickListener({ finish() }, com.norronor.amap.R.id.vBack)
    }

    private fun setBuyVipListener() {
        viewDelegate.setOnClickListener(
            {
                //支付购买vip
                if (viewDelegate.agreeChecked) {
                    viewDelegate.showProgress(null)
                    authModel.prePay(viewDelegate.priceListAdapter.checkPriceId, payType)
                } else {
                    viewDelegate.showToast(getString(R.string.user_vip_open_agree_tips))
                }
            }, R.id.btnPay
        )
    }

    private fun setAgreeListeners() {
        viewDelegate.setOnClickListener({
        }, R.id.tvService)
        viewDelegate.setOnClickListener({
        }, R.id.tvPrivacy)
    }

    companion object {
        /**
         * Lets Java callers use VipActivity.start(context) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

}
