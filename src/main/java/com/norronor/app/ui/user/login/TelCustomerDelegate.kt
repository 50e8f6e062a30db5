/*
 * Supplies the view side of the customer-phone dialog. It names the layout, binds it lazily and
 * sets the title and phone texts, while click handling is wired by TelCustomerDialog through the
 * inherited setOnClickListener.
 */
package com.norronor.app.ui.user.login

import android.view.View

import com.xiangshuai.am.R
import com.selneren.app.databinding.SignInDialogTelCustomerBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

import library.common.framework.ui.activity.view.AppDelegate

class TelCustomerDelegate : NoTitleBarDelegate() {
    // Binds the first child of the content view through the generated binding's static bind method, caching it on the delegate
    private val viewBinding: SignInDialogTelCustomerBinding by lazy {
        val delegate: AppDelegate = this
        var binding = delegate.viewBindingObj as SignInDialogTelCustomerBinding?
        if (binding == null) {
            binding = SignInDialogTelCustomerBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, delegate.content.getChildAt(0)) as SignInDialogTelCustomerBinding
            delegate.viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.sign_in_dialog_tel_customer
    }

    /**
     * A null title or phone goes straight to the TextView, which then shows empty text.
     */
    fun setTitle(title: String?) {
        viewBinding.tvTelCustomer.text = title
    }

    fun setCustomerPhone(customerPhone: String?) {
        viewBinding.tvCustomerPhone.text = customerPhone
    }
}
