/*
 * Drives a two-step sign-in screen: a phone-number step and a six-box code step, both reached
 * through one view binding. gotoSendCode hides step one, shows step two with the phone
 * highlighted, starts the resend countdown and resets the code boxes. backToInputPhone undoes this
 * and cancels the countdown, returning whether it handled the back action. Only one code box is
 * focusable at a time, and code joins all six boxes in order.
 */
package com.norronor.app.ui.user.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.xiangshuai.am.R
import com.selneren.app.databinding.SignInActivityBinding
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.util.TimeCount

import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.widget.fakeBoldByInput
import library.common.util.APKUtils

class SignInDelegate : NoTitleBarDelegate() {
    // Binds the first child of the content view through the generated binding's static bind method, caching it on the delegate
    private val viewBinding: SignInActivityBinding by lazy {
        val delegate: AppDelegate = this
        var binding = delegate.viewBindingObj as SignInActivityBinding?
        if (binding == null) {
            binding = SignInActivityBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, delegate.content.getChildAt(0)) as SignInActivityBinding
            delegate.viewBindingObj = binding
        }
        binding
    }

    /**
     * Looks up the same welcome text view that setDebugTitle writes to.
     */
    val ipChangeView by lazy { viewBinding.step1.root.findViewById<View>(R.id.tvWelcomeSignIn) }

    /**
     * Null until the first gotoSendCode, so cancelCountDownTimer does nothing before then.
     */
    private var timeCount: TimeCount? = null

    override fun getContentLayoutId(): Int {
        return R.layout.sign_in_activity
    }

    private val step1View by lazy { viewBinding.step1.root.findViewById<View>(R.id.step1) }
    private val step2View by lazy {
        viewBinding.step2.root.findViewById<View>(R.id.step2)
    }

    // step1 ==========================
    val phoneNumber: String get() = viewBinding.step1.etPhone.text.toString().trim()

    fun hasApproveAgreement() = viewBinding.step1.cbAgree.isChecked

    /**
     * A non-null phone, even an empty one, also ticks the agreement box; null empties the field
     * and unticks it.
     */
    fun setLastLoginPhone(lastLoginPhone: String?) {
        viewBinding.step1.etPhone.setText(lastLoginPhone)
        viewBinding.step1.cbAgree.isChecked = lastLoginPhone != null
    }

    fun setPhoneState(hasSelected: Boolean) {
        viewBinding.step1.llPhone.isSelected = hasSelected
    }

    fun gotoSendCode() {
        step1View.visibility = View.GONE
        step2View.visibility = View.VISIBLE
        // The phone is passed both as the format argument and as the value that ColorUtils picks
        // out in the finished text.
        viewBinding.step2.tvSentPhone.text = ColorUtils.getSpannableStringByValue(
                        getString(
                                R.string.sign_in_tip_sent_phone,
                                phoneNumber
                        ), phoneNumber, viewBinding.step2.tvSentPhone, com.norronor.amap.R.color.text_color_theme
                )
        startCountDownTimer()
        initInputCodeState()
    }

    // step2 ==========================
    val codeInputs by lazy {
        arrayOf(
                viewBinding.step2.etCode1,
                viewBinding.step2.etCode2,
                viewBinding.step2.etCode3,
                viewBinding.step2.etCode4,
                viewBinding.step2.etCode5,
                viewBinding.step2.etCode6)
    }

    fun clearSentPhone() {
        viewBinding.step2.tvSentPhone.text = null
    }

    fun initInputCodeState() {
        // Clears every box and leaves only the first focusable, so input always starts at etCode1.
        codeInputs.forEachIndexed { index, item ->
            item.isFocusable = index == 0
            item.isFocusableInTouchMode = index == 0
            item.text = null
        }
        if (viewBinding.step2.root.visibility == View.VISIBLE) {
            // Posting runs focus and the soft keyboard later from the view's message queue, after
            // the current visibility change has been handled.
            viewBinding.step2.etCode1.post(Runnable {
                viewBinding.step2.etCode1.requestFocus()
                APKUtils.showSoftInput(activity, viewBinding.step2.etCode1)
            })
        }
    }

    /**
     * Passing null hides the keyboard and makes every box unfocusable, so firstOrNull finds
     * nothing. Passing etCode3 leaves only etCode3 focusable, then clears and focuses it.
     */
    fun setNextCodeInputFocusable(focusedInput: EditText?) {
        if (focusedInput == null) APKUtils.hideSoftInputFromWindow(activity)
        for (input in codeInputs) {
            input.isFocusable = input == focusedInput
            input.isFocusableInTouchMode = input == focusedInput
        }
        codeInputs.firstOrNull { it.isFocusable }?.apply {
            text = null
            requestFocus()
        }
    }

    /**
     * Nothing checks the length: with only boxes 1 and 2 filled as "4" and "7", this returns "47".
     */
    val code: String
        get() {
            val code = StringBuilder()
            for (input in codeInputs) code.append(input.text.toString())
            return code.toString()
        }

    private fun startCountDownTimer() {
        timeCount =
                TimeCount(
                        activity,
                        60000L,
                        viewBinding.step2.tvSendAgain,
                        ContextCompat.getColor(activity, com.norronor.amap.R.color.text_color_shallow_theme)
                )
        timeCount?.start()
    }

    private fun cancelCountDownTimer() {
        timeCount?.cancel()
    }

    /**
     * At startup step two is normally hidden, so initInputCodeState only resets the boxes and
     * skips the focus step.
     */
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.step2.vTitle)
        setLightMode(activity)
        initInputCodeState()
        setPhoneListener()
        viewBinding.step1.etPhone.fakeBoldByInput()
    }

    /**
     * Returns true only when step two was showing and has been replaced by step one, and false
     * when there was nothing to go back from.
     */
    fun backToInputPhone(): Boolean {
        if (step2View.visibility == View.VISIBLE) {
            APKUtils.hideSoftInputFromWindow(activity)
            step1View.visibility = View.VISIBLE
            step2View.visibility = View.GONE
            cancelCountDownTimer()
            return true
        }
        return false
    }

    private fun setPhoneListener() {
        viewBinding.step1.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly 11 characters. The raw text is counted, so spaces count
                // too, unlike phoneNumber, which trims.
                viewBinding.step1.btnNext.isEnabled = s.toString().length == 11
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun setDebugTitle() {
        // Picks the test variant of the title only when AppModel.HOST equals one fixed development
        // host string.
        viewBinding.step1.tvWelcomeSignIn.text = getString(if (AppModel.HOST == "https://dev-gateway.example") R.string.sign_in_tip_sign_in_up_test else R.string.sign_in_tip_sign_in_up)
    }
}
