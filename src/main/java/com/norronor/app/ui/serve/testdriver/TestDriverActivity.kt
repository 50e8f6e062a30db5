/*
 * Shows the TestDrive distributor list with a search box. A single DistributorListFragment is
 * hosted in frameLayout, and every change to the search text is forwarded to it. Back,
 * clear-search and record buttons are wired in setListeners after the fragment is created.
 */
package com.norronor.app.ui.serve.testdriver

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.enums.DistributorTypeEnum
import com.norronor.app.ui.serve.distributor.DistributorListFragment
import com.norronor.app.ui.serve.testdriver.record.TestDriverRecordActivity

class TestDriverActivity: BaseActivity<TestDriverDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestDriverActivity::class.java))
        }
    }

    /**
     * The fragment is looked up by tag first, so a fragment restored after recreation is reused
     * instead of adding a second one. Only when none is found is a new one created and added.
     */
    private val testDriverFragment: DistributorListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("DistributorListFragment") as? DistributorListFragment) ?: DistributorListFragment.newInstance(DistributorTypeEnum.TestDrive).apply {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, this, "DistributorListFragment")
                .commitAllowingStateLoss()
        }
    }


    override fun getDelegateClass(): Class<TestDriverDelegate>
        = TestDriverDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        // Reading the property forces the lazy block, so the fragment is attached during onCreate
        // rather than on the first search.
        testDriverFragment
        setListeners()
    }


    private fun setListeners() {
        viewDelegate.setOnClickListener({ finish() }, R.id.vBack)

        viewDelegate.viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so clearing the text also triggers a search with an empty string
            // and hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                testDriverFragment.search(s.toString())
                viewDelegate.viewBinding.vClearSearch.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
            }
        })

        viewDelegate.setOnClickListener({
            // Setting empty text fires afterTextChanged, which resets the search and hides this
            // button.
            viewDelegate.viewBinding.etSearch.setText("")
        }, R.id.vClearSearch)

        viewDelegate.setOnClickListener({
            TestDriverRecordActivity.start(this)
        }, com.xiangshuai.am.R.id.tvSubscribeRecord)
    }
}
