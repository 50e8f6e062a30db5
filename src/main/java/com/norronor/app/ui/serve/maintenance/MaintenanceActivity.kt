/*
 * Shows a maintenance-type distributor list with a search box, a back button, a clear button and a
 * link to the record screen. onCreate reads the lazy fragment property before wiring listeners, so
 * the list is found by its tag or created and attached first. After that, every edit in the search
 * field goes to that same fragment instance. Clearing the field sets empty text, which fires the
 * watcher again, so the list is searched with an empty query and the clear button hides.
 */
package com.norronor.app.ui.serve.maintenance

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
import com.norronor.app.ui.serve.maintenance.record.MaintenanceRecordActivity

/**
 * 维护服务页面
 */
class MaintenanceActivity : BaseActivity<MaintenanceDelegate>() {

    companion object {

        /**
         * Lets Java callers use MaintenanceActivity.start(context) without going through the
         * companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MaintenanceActivity::class.java))
        }

    }

    /**
     * Names the delegate class whose instance this screen uses as viewDelegate.
     */
    override fun getDelegateClass(): Class<MaintenanceDelegate> {
        return MaintenanceDelegate::class.java
    }

    /**
     * Creating the fragment also adds it to R.id.frameLayout, so the first read of this property
     * is what puts a new list on screen; a later first read from the search watcher would attach it
     * only then.
     */
    private val maintenanceFragment: DistributorListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("DistributorListFragment") as? DistributorListFragment)
            ?: DistributorListFragment.newInstance(DistributorTypeEnum.Maintenance).also {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, it, "DistributorListFragment")
            // Allowing state loss lets the add go through even after state is saved, but such an
            // add may not survive a restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        maintenanceFragment
        setListeners()
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener { finish() }, R.id.vBack)
        viewDelegate.viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the empty text set by the clear button, so the
                // list always follows the field.
                maintenanceFragment.search(s.toString())
                // For example, typing "a" shows the clear button and deleting it hides the button
                // again.
                viewDelegate.viewBinding.vClearSearch.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })
        viewDelegate.setOnClickListener(View.OnClickListener {
            // Setting empty text triggers afterTextChanged, which both resets the search and hides
            // this button.
            viewDelegate.viewBinding.etSearch.setText("")
        }, R.id.vClearSearch)
        viewDelegate.setOnClickListener({
            MaintenanceRecordActivity.start(this)
        }, com.xiangshuai.am.R.id.tvSubscribeRecord)
    }
}
