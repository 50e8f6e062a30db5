/*
 * Drives the change-phone screen's views: two step panels whose visibility it switches, the screen
 * title, the masked current number read from LocalStorage under "key_phone", and the state of the
 * next-step button. The activity calls goNextStep after the old number's code is verified, goBack
 * when back is pressed during step 2, and step2IsVisible to decide which of the two applies. The
 * next-step button becomes enabled only while the entered code has exactly 6 characters.
 */
package com.norronor.app.ui.user.setting.changephone

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.xiangshuai.am.R
import com.selneren.app.databinding.ChangePhoneActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil

class ChangePhoneDelegate:CommonTitleBarDelegate() {
    private val TIME_TASCK = 1000

    val viewBinding:ChangePhoneActivityBinding by bindingView()

    /**
     * Each panel is found by id inside its included layout, and lazily, so the lookup happens on
     * first use after the binding exists.
     */
    private val step1View:View by lazy { viewBinding.step1.root.findViewById<View>(R.id.step1) }

    private val step2View:View by lazy { viewBinding.step2.root.findViewById<View>(R.id.step2) }


    override fun getContentLayoutId(): Int {
        return R.layout.change_phone_activity
    }

    /**
     * goBack and goNextStep always leave exactly one of the two panels visible.
     */
    fun goBack(){
        step1View.visibility = View.VISIBLE
        step2View.visibility = View.GONE
    }

    fun goNextStep(){
        step1View.visibility = View.GONE
        step2View.visibility = View.VISIBLE
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_change_phone))
        setPhone()
        setCodeListener()
        viewBinding.step1.originPhoneEdit.setText(StringUtil.hideMobile(LocalStorage.getString("key_phone")))
    }




    /**
     * Exactly 6 characters enable the button with white text; 5 or 7 characters disable it and
     * turn the text grey.
     */
    private fun setCodeListener(){
        viewBinding.step1.originCodeEdit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                //监听原手机验证码
                viewBinding.step1.nextStepButton.isEnabled = s.toString().length == 6
                viewBinding.step1.nextStepButton.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (s.toString().length == 6) {
                            com.norronor.amap.R.color.c_white
                        } else {
                            com.norronor.amap.R.color.c_C5C8CD
                        }
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    // 设置手机号
    private fun setPhone() {
        // When nothing is stored under "key_phone", the field is left unchanged.
        val phone = LocalStorage.getString("key_phone")
        phone?.let {
            viewBinding.step1.originPhoneEdit.setText(StringUtil.hideMobile(it))
        }
    }


    fun step2IsVisible() = step2View.visibility == View.VISIBLE


}
