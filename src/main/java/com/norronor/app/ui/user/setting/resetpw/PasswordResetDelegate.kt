/*
 * Supplies the layout, title, step switching and password-visibility toggles for the
 * reset-password screen. The stored phone is shown masked in step one's field, while the phone
 * property returns the raw stored value that the activity sends. The two steps are included
 * layouts whose visibility goNextStep and goBack swap. step2IsVisible lets the activity decide
 * what the back key does.
 */
package com.norronor.app.ui.user.setting.resetpw

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.PasswordResetActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil

class PasswordResetDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.password_reset_activity
    }

    // Reuses the cached binding, otherwise binds the first child of the content view via reflection
    val viewBinding: PasswordResetActivityBinding by lazy {
        var binding = viewBindingObj as PasswordResetActivityBinding?
        if (binding == null) {
            // The same reflective bind as the change-password delegate: the static bind(View) is
            // called on the content view's first child, and the result is cached in
            // viewBindingObj.
            binding = PasswordResetActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as PasswordResetActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * Looked up inside each included layout's root. findViewById also matches the root itself, so
     * the id may sit on the root or on one of its children.
     */
    private val step1View: View by lazy { viewBinding.step1.root.findViewById(R.id.step1) }
    private val step2View: View by lazy { viewBinding.step2.root.findViewById(R.id.step2) }

    /**
     * Read from storage on every access and never cached. It returns an empty string when no phone
     * is stored, which makes the activity's non-empty checks fail.
     */
    val phone: String get() = LocalStorage.getString("key_phone") ?: ""

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_password_reset))

        setPhone()
        setPasswordHideListener()
    }

    /**
     * goNextStep and goBack each make one step VISIBLE and the other GONE, so this tells which
     * step is showing.
     */
    fun step2IsVisible() = step2View.visibility == View.VISIBLE

    fun goBack() {
        step1View.visibility = View.VISIBLE
        step2View.visibility = View.GONE
    }

    fun goNextStep() {
        step1View.visibility = View.GONE
        step2View.visibility = View.VISIBLE
    }

    private fun setPhone() {
        val phone = LocalStorage.getString("key_phone")
        // With no stored phone the field keeps its layout text. The masked text is for display
        // only and is never read back.
        if (phone != null)
            viewBinding.step1.phone.setText(StringUtil.hideMobile(phone))
    }

    private fun setPasswordHideListener() {
        setOnClickListener(View.OnClickListener {
            when (it.id) {
                R.id.ivNewPass -> {
                    // Same toggle as on the change-password screen, limited to the two
                    // new-password fields of step two.
                    if (viewBinding.step2.newPass.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        viewBinding.step2.newPass.transformationMethod = PasswordTransformationMethod.getInstance()
                        viewBinding.step2.newPassIcon.setImageResource(R.drawable.password_hide_icon)
                    } else {
                        viewBinding.step2.newPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        viewBinding.step2.newPassIcon.setImageResource(R.drawable.password_show_icon)
                    }
                }

                R.id.ivConfirmNewPass -> {
                    if (viewBinding.step2.confirmNewPass.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        viewBinding.step2.confirmNewPass.transformationMethod = PasswordTransformationMethod.getInstance()
                        viewBinding.step2.confirmNewPassIcon.setImageResource(R.drawable.password_hide_icon)
                    } else {
                        viewBinding.step2.confirmNewPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        viewBinding.step2.confirmNewPassIcon.setImageResource(R.drawable.password_show_icon)
                    }
                }
            }
        }, R.id.ivNewPass, R.id.ivConfirmNewPass)
    }
}
