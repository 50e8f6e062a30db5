/*
 * Supplies the layout, title and password-visibility toggles for the change-password screen. The
 * activity reads the three password fields through viewBinding, which is built once from the
 * content view's first child. Each eye icon switches its own field between masked and plain text
 * and swaps the icon image to match.
 */
package com.norronor.app.ui.user.setting.forget

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.PasswordUpdateActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class PasswordUpdateDelegate : CommonTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.password_update_activity
    }

    // Reuses the cached binding, otherwise binds the first child of the content view via reflection
    val viewBinding: PasswordUpdateActivityBinding by lazy {
        // The cast uses as, not as?, so a cached object of another binding type would throw
        // ClassCastException instead of falling through to the rebind.
        var binding = viewBindingObj as PasswordUpdateActivityBinding?
        if (binding == null) {
            // Calls the generated static bind(View) by reflection, with null as the receiver
            // because the method is static. The content view must already hold the inflated layout
            // as its first child.
            binding = PasswordUpdateActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as PasswordUpdateActivityBinding
            // Stores the new binding in the shared field, so code that reads viewBindingObj gets
            // the same instance.
            viewBindingObj = binding
        }
        binding
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_password_chage))

        setPasswordHideListener()
    }

    private fun setPasswordHideListener() {
        // One listener serves all three icon ids and picks the field to change from the clicked
        // view's id.
        setOnClickListener(View.OnClickListener {
            when (it.id) {
                R.id.ivOriginPass -> {
                    // Plain text is recognised only by the shared HideReturnsTransformationMethod
                    // instance. Any other state, including a password mask or no transformation at
                    // all, counts as hidden, so the first tap on such a field reveals it.
                    if (viewBinding.originPass.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        viewBinding.originPass.transformationMethod = PasswordTransformationMethod.getInstance()
                        viewBinding.originPassIcon.setImageResource(R.drawable.password_hide_icon)
                    } else {
                        viewBinding.originPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        viewBinding.originPassIcon.setImageResource(R.drawable.password_show_icon)
                    }
                }

                R.id.ivNewPass -> {
                    if (viewBinding.newPass.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        viewBinding.newPass.transformationMethod = PasswordTransformationMethod.getInstance()
                        viewBinding.newPassIcon.setImageResource(R.drawable.password_hide_icon)
                    } else {
                        viewBinding.newPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        viewBinding.newPassIcon.setImageResource(R.drawable.password_show_icon)
                    }
                }

                R.id.ivConfirmNewPass -> {
                    if (viewBinding.confirmNewPass.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                        viewBinding.confirmNewPass.transformationMethod = PasswordTransformationMethod.getInstance()
                        viewBinding.confirmNewPassIcon.setImageResource(R.drawable.password_hide_icon)
                    } else {
                        viewBinding.confirmNewPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        viewBinding.confirmNewPassIcon.setImageResource(R.drawable.password_show_icon)
                    }
                }
            }
        }, R.id.ivOriginPass, R.id.ivNewPass, R.id.ivConfirmNewPass)
    }
}
