/*
 * Collects a request to join a service (name, company, email, phone, SMS code, product type and
 * product name) and submits it through ServeModel. The product type list is fetched from
 * ServeModel and shown in a picker; the selection sets both the hidden productTypeId and the
 * visible label. Verification codes are requested through AuthModel when the countdown view is
 * checked. All three LiveData observers are registered in onCreate, and each either toasts the
 * server message on failure or reacts to success.
 */
package com.norronor.app.ui.serve.other

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.requests.ProductAccessRequest
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import com.norronor.app.model.ServeModel
import library.common.framework.logic.ViewModelProviders

class ServeOtherActivity : BaseActivity<ServeOtherDelegate>() {
    /**
     * Resolved on first access, so the ViewModel is only created once a listener or observer
     * touches it.
     */
    private val serveModel: ServeModel by lazy {
        ViewModelProviders.of(this, ServeModel::class.java)
    }

    private val authModel: AuthModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }

    // 产品类型
    var productTypes: List<IdNameBean>? = null
    /**
     * Set only by a picker selection; save refuses to submit while it is null or empty.
     */
    var productTypeId: String? = null

    /**
     * Listeners and observers are wired here so that every later click or response has a handler
     * in place.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setCountDownListener()
        observeProductTypeLiveData()
        observeSendCodeLiveData()
        observeProductAccessLiveData()
    }

    override fun getDelegateClass(): Class<ServeOtherDelegate> {
        return ServeOtherDelegate::class.java
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            if (productTypes != null) {
                showProductTypePickerView()
            }
            // Each click fetches the list again, and a successful response reaches
            // observeProductTypeLiveData, which stores the list and opens the picker.
            serveModel.productAccessTypeDropDown()
        }, R.id.tvProductType)

        viewDelegate.setOnClickListener(View.OnClickListener {
            save()
        }, R.id.btnSave)
    }

    private fun observeProductTypeLiveData() {
        // A successful response with null data leaves productTypes unchanged and shows nothing.
        observe(serveModel.productTypeListLiveData) {
            if (it.isSuccess) {
                it.data?.let { it ->
                    productTypes = it
                    showProductTypePickerView()
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeSendCodeLiveData() {
        observe(authModel.sendCodeLiveData) {
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.common_send_success))
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeProductAccessLiveData() {
        observe(serveModel.productAccessLiveData) {
            // Ends the progress indicator that save starts, whether the submission succeeded or
            // not.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.showToast(getString(R.string.common_submit_success))
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * Reads all form fields, rejects the form if any is empty, then sends a ProductAccessRequest.
     */
    private fun save() {
        val memberName = viewDelegate.viewBinding.nameInput.text.toString()
        val orgName = viewDelegate.viewBinding.companyInput.text.toString()
        val orgEmail = viewDelegate.viewBinding.emailInput.text.toString()
        val phone = viewDelegate.viewBinding.phoneInput.text.toString()
        val captchaCode = viewDelegate.viewBinding.codeInput.text.toString()
        val prodectTypeName = viewDelegate.viewBinding.productTypeText.text.toString()

        val productName = viewDelegate.viewBinding.productNameInput.text.toString()

        // productTypeId is checked besides the label text because the request needs the id, which
        // only the picker provides.
        if (TextUtils.isEmpty(memberName)
            || TextUtils.isEmpty(orgName)
            || TextUtils.isEmpty(orgEmail)
            || TextUtils.isEmpty(phone)
            || TextUtils.isEmpty(captchaCode)
            || TextUtils.isEmpty(prodectTypeName)
            || TextUtils.isEmpty(productTypeId)
            || TextUtils.isEmpty(productName)
        ) {
            viewDelegate.showToast(getString(R.string.common_input_empty_error))
            return
        }

        // Always non-null here because productTypeId already passed the emptiness check.
        val request = productTypeId?.let { it1 ->
            ProductAccessRequest(memberName, orgName, orgEmail, phone, captchaCode,
                it1, productName)
        }
        viewDelegate.showProgress(null)
        if (request != null) {
            serveModel.productAccess(request)
        }
    }

    private fun setCountDownListener() {
        // With an empty phone field nothing happens: the countdown does not start and no code is
        // sent.
        viewDelegate.viewBinding.countDownView.setCheckListener {
            if (!TextUtils.isEmpty(viewDelegate.phoneNumber)) {
                viewDelegate.viewBinding.countDownView.start()
                authModel.sendCode(viewDelegate.phoneNumber)
            }
        }
    }

    private fun showProductTypePickerView() {
        // Copied to a local so the selection callback indexes the same list that was shown.
        val items = productTypes
        if (items != null) {
            // options1 is the row index in items; for example, choosing the third row gives
            // options1 = 2, so items[2] supplies the id and label.
            viewDelegate.showPickView(this, items) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                val item = items[options1]

                productTypeId = item.id
                // A null name becomes an empty label, which save then treats as a missing field.
                viewDelegate.setProductType(item.name ?: "")
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain Intent that carries no extras.
            context.startActivity(Intent(context, ServeOtherActivity::class.java))
        }
    }

}
