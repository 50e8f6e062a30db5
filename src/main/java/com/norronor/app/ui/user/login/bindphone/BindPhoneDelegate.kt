/*
 * Supplies the layout, title and view access for the phone-binding screen. The activity reads its
 * views through viewBinding and the trimmed getters. A text watcher on the phone field keeps the
 * confirm button enabled only while the field holds exactly 11 characters.
 */
package com.norronor.app.ui.user.login.bindphone

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.BindPhoneActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import library.common.framework.ui.activity.view.AppDelegate

class BindPhoneDelegate : CommonTitleBarDelegate() {

    /**
     * This is public because the activity drives countDownView directly. On first access it binds
     * the content's first child and caches the result in viewBindingObj.
     */
    val viewBinding by lazy {
        // reuse the cached binding, otherwise bind the content view reflectively
        val delegate: AppDelegate = this
        delegate.viewBindingObj as BindPhoneActivityBinding?
            ?: (BindPhoneActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, delegate.content.getChildAt(0)) as BindPhoneActivityBinding)
                .also { delegate.viewBindingObj = it }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bind_phone_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.sign_in_bind_phone))
        setPhoneListener()
    }

    private fun setPhoneListener() {
        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The check counts untrimmed characters: 10 disables the button, 11 enables it and
                // 12 disables it again. Spaces count toward the total.
                viewBinding.btnConfirm.isEnabled = !(s.toString().length != 11)
            }
        })
    }

    /**
     * The second toString adds nothing after trim; leading and trailing whitespace is removed
     * before the number is used.
     */
    fun getPhoneNumber(): String = viewBinding.etPhone.text.toString().trim().toString()

    fun getCode(): String = viewBinding.etCode.text.toString().trim().toString()

    /**
     * Read at confirm time only; toggling the box triggers nothing by itself.
     */
    fun hasApproveAgreement(): Boolean = viewBinding.cbAgree.isChecked
}
