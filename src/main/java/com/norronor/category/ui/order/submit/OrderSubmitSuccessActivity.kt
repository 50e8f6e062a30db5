/*
 * Hosts OrderSubmitSuccessDelegate and offers a static start helper. It observes the CommonModel
 * banner LiveData from onCreate and forwards each successful result's list to the delegate.
 */
package com.norronor.category.ui.order.submit

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import library.common.framework.logic.ViewModelProviders

class OrderSubmitSuccessActivity: BaseActivity<OrderSubmitSuccessDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderSubmitSuccessActivity::class.java))
        }
    }

    /**
     * Obtained lazily through ViewModelProviders, scoped to this activity.
     */
    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }

    override fun getDelegateClass(): Class<OrderSubmitSuccessDelegate> {
        return OrderSubmitSuccessDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeBannerLiveData()
    }


    private fun observeBannerLiveData() {
        observe(commonModel.bannerListLiveData) {
            // Failed results are ignored, so the banner keeps whatever it showed before.
            if (it.isSuccess) {
                viewDelegate.setBannerList(it.data)
            }
        } 
    }
}
