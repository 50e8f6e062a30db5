/*
 * Owns the deletion screen's views and switches its three step panels by visibility, while the
 * activity reads the selection, agreement and reason from here. The binding is created lazily,
 * either by reusing an existing binding object or by binding the content area's first child
 * through reflection. The reason adapter installs itself on the list the first time it is read.
 * Each transition method leaves exactly one step view visible.
 */
package com.norronor.app.ui.user.setting.delete

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.xiangshuai.am.R
import com.selneren.app.databinding.AccountDeleteActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.StringUtil

class AccountDeleteDelegate : CommonTitleBarDelegate() {

    // 复用已绑定对象，否则通过反射调用 bind 绑定内容区域的首个子视图
    val viewBinding: AccountDeleteActivityBinding by lazy {
        // The stored binding may be null, so it is cast as nullable before the check.
        var binding = viewBindingObj as AccountDeleteActivityBinding?
        if (binding == null) {
            // Calls the static bind(View) method reflectively on the content's first child.
            binding = AccountDeleteActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as AccountDeleteActivityBinding
            // Storing the result lets later reads reuse the same binding.
            viewBindingObj = binding
        }
        binding
    }

    /**
     * Each step view is looked up by id inside its own included binding.
     */
    private val step1View: View by lazy { viewBinding.step1.root.findViewById(R.id.step1) }
    private val step2View: View by lazy { viewBinding.step2Binding.root.findViewById(R.id.step2) }
    private val step3View: View by lazy { viewBinding.step3Binding.root.findViewById(R.id.step3) }

    override fun getContentLayoutId(): Int {
        return R.layout.account_delete_activity
    }

    /**
     * 原因选择adapter
     */
    val reasonAdapter: AccountDeleteAdapter by lazy {
        // The first read of reasonAdapter also sets the layout manager and adapter on the list, so
        // the list is configured only once it is first touched.
        val adapter = AccountDeleteAdapter(getActivity())
        viewBinding.step1.reasonList.layoutManager = LinearLayoutManager(getActivity())
        viewBinding.step1.reasonList.adapter = adapter
        adapter
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_account_delete))
        // Fills the phone tip on step two once the title is set.
        initView()
    }

    /**
     * 勾选用户协议的状态
     */
    fun getAgreeState() = viewBinding.step2Binding.agreeCheckBox.isChecked

    /**
     * 获取注销原因信息验证界面是否显示
     */
    fun step2IsVisible() = step2View.visibility == View.VISIBLE

    /**
     * 获取注销原因
     */
    fun getReason() =
        if (reasonAdapter.getSelectIndex() == reasonAdapter.getItemCount() - 1) viewBinding.step1.etOtherReason.text.toString()
        else reasonAdapter.getItem(reasonAdapter.getSelectIndex()) as String

    /**
     * 进入下一步（信息验证）
     */
    fun goNextStep() {
        // Moving to step two hides both the reason and success panels.
        step1View.visibility = View.GONE
        step2View.visibility = View.VISIBLE
        step3View.visibility = View.GONE
    }

    /**
     * 信息验证页面返回进入原因界面
     */
    fun goBackReason() {
        // Restores the reason panel, keeping the selection and any text already entered.
        step1View.visibility = View.VISIBLE
        step2View.visibility = View.GONE
        step3View.visibility = View.GONE
    }

    /**
     * 拼接手机号码
     */
    @SuppressLint("StringFormatInvalid")
    private fun initView() {
        // The tip is filled only when a phone is stored under key_phone, and the number is passed
        // through hideMobile before formatting.
        LocalStorage.getString("key_phone")?.let {
            viewBinding.step2Binding.phoneTip.text = getString(
                R.string.user_setting_account_delete_account_tips,
                StringUtil.hideMobile(it)
            )
        }
    }

    /**
     * 已经提交注销成功
     */
    fun goDeleteSuccess(msg: String) {
        step1View.visibility = View.GONE
        step2View.visibility = View.GONE
        step3View.visibility = View.VISIBLE
        viewBinding.step3Binding.tvReason.text = msg
        // Hides the shared next button so neither earlier step can be triggered from the success
        // panel.
        viewBinding.nextButton.visibility = View.GONE
    }

}
