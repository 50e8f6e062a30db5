/*
 * Shows a paged list of test drive records: the activity asks ServeModel for pages, observes the
 * result LiveData and hands each page to the delegate's adapter. Paging uses a cursor, so after
 * every successful page the id of the adapter's last item is kept in lastId and sent with the next
 * request.
 */
package com.norronor.app.ui.serve.testdriver.record

import android.content.Context
import android.content.Intent
import com.norronor.app.api.responses.TestDriverResponse
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.ServeModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper

class TestDriverRecordActivity : BaseActivity<TestDriverRecordDelegate>() {
    private val serveModel: ServeModel by lazy {
        ViewModelProviders.of(this, ServeModel::class.java)
    }

    private val pageWrapper: PageWrapper<TestDriverResponse> by lazy {
        viewDelegate.createPage(viewDelegate.adapter, viewDelegate.viewBinding.smartRefreshLayout, { page, _ ->
            // the first page is requested without a cursor
            serveModel.testDrivePageList(if (page == 1) null else lastId)
        }, false)
    }

    /**
     * Cursor for the next page. It is null until a page loads, and it becomes null again if the
     * adapter has no last item or that item's id is null.
     */
    var lastId : String? = null

    override fun getDelegateClass(): Class<TestDriverRecordDelegate> {
        return TestDriverRecordDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before query() so the first page's result reaches
        // onPageSuccess or onPageFail.
        observeListLiveData()
        query()
    }

    private fun observeListLiveData() {
        observe(serveModel.testDriverListLiveData) {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(it.data)
                lastId = viewDelegate.adapter.lastItem?.id
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }



    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }






    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestDriverRecordActivity::class.java))
        }
    }


}
