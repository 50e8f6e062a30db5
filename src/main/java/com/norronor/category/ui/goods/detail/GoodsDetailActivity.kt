/*
 * Shows one product's details and lets a logged-in user add it to the cart, open the cart or
 * contact customer service through WeChat. start() packs the goods id and category type into the
 * intent, and lazy fields read them back on first use. onCreate registers click listeners and
 * LiveData observers before firing the detail and cart-count queries, so each response has a
 * handler. Results flow from GoodsModel and CartModel into the observers, which pass them to
 * GoodsDetailDelegate for display.
 */
package com.norronor.category.ui.goods.detail

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.service.WXService
import com.norronor.category.R
import com.norronor.category.api.responses.Spec
import com.norronor.category.model.CartModel
import com.norronor.category.model.GoodsModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.observable.CartNumberLiveData
import com.norronor.category.ui.cart.CartActivity
import com.norronor.category.utils.ActivityNotifyUtils
import library.common.framework.logic.ViewModelProviders

class GoodsDetailActivity : BaseActivity<GoodsDetailDelegate>() {

    companion object {
        fun start(context: Context, goodsId: String, type: CategoryTypeEnum) {
            Intent(context, GoodsDetailActivity::class.java)
                .putExtra("goodsId", goodsId)
                .putExtra("type", type)
                .let {  context.startActivity(it) }
        }
    }

    private val goodsModel by lazy { ViewModelProviders.of(this, GoodsModel::class.java) }
    /**
     * The enum travels as a Serializable extra; an intent built without start() lacks it, and this
     * cast throws on first access.
     */
    private val categoryType by lazy { intent.getSerializableExtra("type") as CategoryTypeEnum }
    private val goodsId by lazy { intent.getStringExtra("goodsId")!! }
    private val cartModel by lazy { ViewModelProviders.of(this, CartModel::class.java) }

    override fun onCreate() {
        super.onCreate()
        setContactCustomerListener()
        setCartListener()
        observeGoodsDetailLiveData()
        observeAddCartLiveData()
        observeCart()
        queryGoodsDetail()
        queryCartNum()
    }

    private fun observeAddCartLiveData() {
        // Hides the progress that addCart shows, whatever the outcome; only failures surface their
        // message as a toast.
        observe(cartModel.addCartLiveData){
            viewDelegate.hideProgress()
            if (it.isSuccess){
            }else{
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun setContactCustomerListener() {
        viewDelegate.setOnClickListener({
            // The confirmation dialog appears only when this check returns true, and WeChat is
            // opened only after the user agrees.
            if (ActivityNotifyUtils.startActivityByLoggedIn(this)){
                ConfirmDialog.show(this)
                    .setMessage(getString(R.string.app_wx_open_tip))
                    .setCancelText(getString(R.string.app_wx_refuse))
                    .setConfirmText(getString(R.string.app_wx_agree))
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                            WXService.contactCustomer(this@GoodsDetailActivity)
                        }
                    })
            }
        }, R.id.vContactCustomer)
    }

    private fun setCartListener() {
        viewDelegate.setOnClickListener({
        if (ActivityNotifyUtils.startActivityByLoggedIn(this)) {
            CartActivity.start(this, categoryType)
        } }, R.id.clCart)
    }

    private fun observeGoodsDetailLiveData() {
        observe(goodsModel.goodsDetailLiveData) {
            if (it.isSuccess) {
                viewDelegate.hideLoadView()
                viewDelegate.showGoodsDetail(it.data!!)
            } else viewDelegate.showLoadError(it.msg) {
                queryGoodsDetail()
            }
        }
    }

    private fun observeCart() {
        observe(CartNumberLiveData) { num ->
            viewDelegate.setCartNum(num)
        }
    }

    /**
     * Called from onCreate and from the error retry, so each attempt resets the load view with
     * back navigation.
     */
    private fun queryGoodsDetail() {
        viewDelegate.getLoadHelper().showNavBack()
        viewDelegate.showLoadView()
        goodsModel.goodsDetail(categoryType, goodsId)
    }

    /**
     * Guests send no request, so the cart badge keeps whatever CartNumberLiveData already holds.
     */
    private fun queryCartNum(){
        if (AppConstants.isLoggedIn()) {
            cartModel.cartNum(categoryType)
        }
    }

    /**
     * Forwards the chosen spec's spec, specCode and goodsCode together with the quantity; the
     * progress stays up until addCartLiveData emits.
     */
    fun addCart(spec: Spec, num: Int){
        viewDelegate.showProgress(null)
        cartModel.addCart(categoryType, spec.spec, spec.specCode, spec.goodsCode, num)
    }

    override fun getDelegateClass(): Class<GoodsDetailDelegate> = GoodsDetailDelegate::class.java
}
