/*
 * Shows the list of new followers, opens a follower's page when a row is tapped, and toggles
 * following from a child view of the row. The list is reloaded in full on pull-to-refresh and
 * whenever a report or block event is posted. Follow toggles go through the person-center model.
 * Each tap pushes its user id onto pendingFollowIds and each reply removes the oldest one, so
 * replies are matched to taps in the order they were sent.
 */
package com.norronor.app.ui.message.follow

import android.content.Context
import android.content.Intent
import android.view.View
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.MessageModel
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.user.page.PersonPageActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MessageFollowActivity : BaseActivity<MessageFollowDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageFollowActivity::class.java))
        }
    }

    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    private val personCenterModel: PersonCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
            query()
        }
    }

    private fun followSwitch(userId: String) {
        personCenterModel.followSwitch(userId)
    }

    private fun messageFollowedListLiveData() {
        observe(messageModel.messageFollowedListLiveData) { result ->
            viewDelegate.viewBinding.refreshLayout.finishRefresh()

            if (result.isSuccess) {
                // A successful load replaces the whole data source rather than appending; this
                // screen has no load-more.
                viewDelegate.messageFollowAdapter.dataSource = result.data
                viewDelegate.messageFollowAdapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(result.msg)
            }

            // Based on the reply's data, not the adapter, so a failed load with no data shows the
            // empty state even if rows were shown before.
            val hasData = !result.data.isNullOrEmpty()
            if (hasData) {
                viewDelegate.hideLoadView()
            } else {
                viewDelegate.showLoadEmpty()
            }
        }
    }

    private fun query() {
        messageModel.messageFollowedUnReadList()
    }

    private var curPosition = -1
    // User ids of follow requests awaiting a response, in the order they were sent.
    private val pendingFollowIds = mutableListOf<String?>()

    private fun observeFollowSwitch() {
        observe(personCenterModel.followSwitchLiveData) { result ->
            val userId = if (pendingFollowIds.isEmpty()) null else pendingFollowIds.removeAt(0)
            if (result.isSuccess) {
                val state = result.data
                // The row is looked up by the user id sent with the request, so another tap or a
                // reload before the reply arrives does not update a different row.
                val adapter = viewDelegate.messageFollowAdapter
                // Example: a tap on A then a tap on B queues [A, B]; the first reply updates A's
                // row and the second updates B's, wherever those rows sit after a reload.
                val position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).id == userId }
                // If that user is no longer listed or the reply carries no state, nothing changes.
                if (state != null && position != null) {
                    adapter.getItem(position).followState = state
                    adapter.notifyItemChanged(position)
                }
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }


    private fun observeReportAndBlackLiveData() {
        // Any report or block event triggers a full reload of the list.
        observe(ReportLiveData) {
            query()
        }
        observe(ApplyBlackLiveData) {
            query()
        }
    }

    override fun getDelegateClass(): Class<MessageFollowDelegate>? {
        return MessageFollowDelegate::class.java
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.messageFollowAdapter.getItem(position)
                PersonPageActivity.start(this@MessageFollowActivity, item.id)
            }

            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                curPosition = position
                val item = viewDelegate.messageFollowAdapter.getItem(position)
                // The id is queued before the request goes out, so it is already there when the
                // reply is observed.
                pendingFollowIds.add(item.id)
                followSwitch(item.id)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        setListListener()
        setSmartRefreshListener()
        observeFollowSwitch()
        messageFollowedListLiveData()
        observeReportAndBlackLiveData()
        query()
    }

}
