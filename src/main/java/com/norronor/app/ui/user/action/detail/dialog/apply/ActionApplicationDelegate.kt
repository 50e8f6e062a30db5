/*
 * Holds the sign-up form's three inputs (name, phone and code) and keeps the confirm button
 * enabled only while all three are non-empty. Each EditText gets a TextWatcher that calls
 * checkInput after every change. checkInput also copies the current texts into the public name,
 * phone and code fields, which the dialog reads when it submits. initView prefills name and phone
 * from LocalStorage, and because the watchers are registered first, those setText calls already
 * run checkInput.
 */
package com.norronor.app.ui.user.action.detail.dialog.apply

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionApplicationDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.LocalStorage

class ActionApplicationDelegate : NoTitleBarDelegate() {

    val viewBinding: ActionApplicationDialogBinding by bindingDelegate()

    /**
     * These are snapshots of the EditText contents and are updated only by checkInput. They stay
     * "" until the first edit or prefill.
     */
    var name: String = ""
    var phone: String = ""
    var code: String = ""

    override fun getContentLayoutId(): Int = R.layout.action_application_dialog

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    private fun initView() {
        viewBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        viewBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A null stored value leaves the field empty. A stored value is set after the watchers
        // exist, so the button state and fields are refreshed right away.
        val nickName = LocalStorage.getString("key_nick_name")
        nickName?.let {
            viewBinding.etName.setText(nickName)
        }
        val phone = LocalStorage.getString("key_phone")
        phone?.let {
            viewBinding.etPhone.setText(phone)
        }
    }

    private fun checkInput() {
        name = viewBinding.etName.text.toString()
        phone = viewBinding.etPhone.text.toString()
        code = viewBinding.etCode.text.toString()
        // TextUtils.isEmpty checks only length, so whitespace still counts as input. For example,
        // name "A", phone "123" and code "" give isEmpty(code) true, which disables the button;
        // typing one code character enables it.
        viewBinding.btnConfirm.isEnabled = !(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code))
    }
}
