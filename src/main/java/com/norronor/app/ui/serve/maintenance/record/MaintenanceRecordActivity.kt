/*
 * Shows a paged list of maintenance records. onCreate starts observing the model's list data
 * before query(), so the result of the first page is handled. Paging goes by cursor: page 1
 * requests with null and later pages pass the id of the last item shown. On success the rows go to
 * the delegate and lastId moves to the new last adapter item; a failure passes the message to the
 * delegate instead.
 */
package com.norronor.app.ui.serve.maintenance.record

import android.content.Context
import android.content.Intent
import com.norronor.app.api.responses.TestDriverResponse
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.ServeModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper

class MaintenanceRecordActivity : BaseActivity<MaintenanceRecordDelegate>() {

    /**
     * Holds the id of the adapter's last item after the latest successful page, and is null before
     * any load or when that item is missing.
     */
    private var lastId: String? = null

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MaintenanceRecordActivity::class.java))
        }

    }

    override fun getDelegateClass(): Class<MaintenanceRecordDelegate> {
        return MaintenanceRecordDelegate::class.java
    }

    private val serveModel: ServeModel by lazy {
        ViewModelProviders.of(this, ServeModel::class.java)
    }
    private val pageWrapper: PageWrapper<TestDriverResponse> by lazy {
        viewDelegate.createPage(viewDelegate.adapter, viewDelegate.viewBinding.smartRefreshLayout, { page, _ ->
            serveModel.maintenancePageList(if (page == 1) null else lastId)
        }, false)
    }

    override fun onCreate() {
        super.onCreate()
        observeListLiveData()
        query()
    }

    private fun observeListLiveData() {
        observe(serveModel.maintenanceListLiveData) {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(it.data)
                // Read after onPageSuccess so it reflects the rows just added.
                val lastItem = viewDelegate.adapter.lastItem
                lastId = lastItem?.id
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    private fun query() {
        viewDelegate.showLoadView()
        // Loads from the start, with the load view shown until the observer reports a result.
        pageWrapper.loadPage(true)
    }
}
