/*
 * Shows the member's VIP details after a purchase. On create it first subscribes to the auth
 * model's personal-info stream, then wires the back button, then shows a loading view and requests
 * personal-center info. When a result arrives, the observer hides the loading view and either
 * passes the data to the delegate or toasts the error message.
 */
package com.norronor.app.ui.vip.success

import android.content.Context
import android.content.Intent
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import library.common.framework.logic.ViewModelProviders

class VipBuySuccessActivity : BaseActivity<VipBuySuccessDelegate>() {

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, VipBuySuccessActivity::class.java))
        }
    }

    /**
     * The view model is scoped to this activity and is created on first access, inside
     * observePersonalInfo.
     */
    private val authModel by lazy {
        ViewModelProviders.of(this@VipBuySuccessActivity, AuthModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()

        // The observer is registered before query() runs so that the response to the request is
        // delivered to it.
        observePersonalInfo()
        setBackListener()

        query()
    }
    private fun observePersonalInfo(){
        observe(authModel.personInfoLiveData){ result->
            viewDelegate.hideLoadView()
            if (result.isSuccess){
                // On success, the data is unwrapped with !!, so a successful result must carry
                // data.
                viewDelegate.setVipInfo(result.data!!)
            }else{
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun query(){
        viewDelegate.showLoadView()
        authModel.personCenterInfo()
    }
    private fun setBackListener(){
        viewDelegate.setOnClickListener(
            {
                finish()
            },R.id.btnBack
        )
    }
    override fun getDelegateClass(): Class<VipBuySuccessDelegate> {
        return VipBuySuccessDelegate::class.java
    }

}
