/*
 * Provides the views for the deletion verification screen: it sets the layout and title, shows the
 * stored phone in masked form, and enables the confirm button only for a six-character code. The
 * activity reads the phone and code getters and uses viewBinding to drive the countdown.
 * initWidget sets everything up once the content view exists.
 */
package com.norronor.app.ui.user.setting.delete.verify

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.AccountDeleteVerifyActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil
import library.common.framework.ui.activity.view.AppDelegate

class AccountDeleteVerifyDelegate : CommonTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.account_delete_verify_activity
    }

    /**
     * The first access must come after the layout is inflated, because the fallback binds the
     * first child of content. Storing the result in viewBindingObj lets later lookups share this
     * same binding.
     */
    val viewBinding: AccountDeleteVerifyActivityBinding by lazy {
        val delegate: AppDelegate = this
        // Reuse the cached binding, otherwise bind the inflated content view reflectively
        (delegate.viewBindingObj as AccountDeleteVerifyActivityBinding?)
            ?: (AccountDeleteVerifyActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, delegate.content.getChildAt(0)) as AccountDeleteVerifyActivityBinding)
                .also { delegate.viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_account_delete))
        setPhone()
        setCodeListener()
    }

    private fun setCodeListener() {
        viewBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly six enables the button and makes its text white. For
                // example, five or seven characters leave it disabled with grey text.
                viewBinding.confirmButton.isEnabled = s.toString().length == 6
                viewBinding.confirmButton.setTextColor(
                    ContextCompat.getColor(
                        activity, if (s.toString().length == 6) {
                            com.norronor.amap.R.color.c_white
                        } else {
                            com.norronor.amap.R.color.c_C5C8CD
                        }
                    )
                )
            }

        })
    }

    private fun setPhone() {
        // If no phone is stored, the field keeps its layout default. Otherwise it shows the
        // hideMobile form instead of the raw number.
        LocalStorage.getString("key_phone")
            ?.let { viewBinding.phoneInput.setText(StringUtil.hideMobile(it)) }
    }

    /**
     * This reads storage on every access instead of the masked field, so the activity's checks see
     * the real number, or an empty string when none is stored.
     */
    val phone: String
        get() = LocalStorage.getString("key_phone") ?: ""
    val code: String
        get() = viewBinding.etCode.text.toString()
}
