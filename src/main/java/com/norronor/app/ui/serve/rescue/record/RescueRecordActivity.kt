/*
 * Shows a paged list of rescue records and opens a detail dialog for the tapped record. onCreate
 * registers the observer on the car model's list data, attaches the item click listener, then
 * loads the first page. Each page request is keyed by the id of the last item shown so far. The
 * observer hands results to the delegate and moves that cursor forward.
 */
package com.norronor.app.ui.serve.rescue.record

import android.content.Context
import android.content.Intent
import android.view.View
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.CarModel
import com.norronor.app.ui.serve.rescue.detail.RescueDetailDialog
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class RescueRecordActivity: BaseActivity<RescueRecordDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RescueRecordActivity::class.java))
        }
    }

    private val carModel by lazy {
        ViewModelProviders.of(this, CarModel::class.java)
    }

    /**
     * Cursor for the next page request: the id of the adapter's last item after each successful
     * load, and null until one succeeds.
     */
    private var lastId: String? = null

    private val pageWrapper by lazy {
        val adapter = viewDelegate.adapter
        viewDelegate.createPage(adapter, viewDelegate.viewBinding.refreshLayout, { page, isFirst ->
            val id = if (page == 1) {
                null
            } else {
                lastId
            }
            carModel.rescuePageList(id)
        }, false)
    }

    override fun getDelegateClass() = RescueRecordDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        observeListLiveData()
        setListener()
        query()
    }

    private fun observeListLiveData() {
        observe(carModel.rescueListLiveData, {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(it.data)
                // This is read after onPageSuccess has handled the data, so the cursor follows
                // what the adapter holds. It becomes null if the adapter has no last item.
                lastId = viewDelegate.adapter.lastItem?.id
            } else {
                // A failed page leaves lastId unchanged, so the next page request reuses the same
                // cursor.
                viewDelegate.onPageFail(it.msg)
            }
        })
    }

    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun setListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val response = viewDelegate.adapter.getItem(position)
                // Only the record id is passed on; the dialog works from that id.
                RescueDetailDialog.show(this@RescueRecordActivity, response.id)
            }
        })
    }

}
