/*
 * Shows a paged list of interaction messages in the Praise macro category. The list can be
 * refreshed from the top or extended with load-more. Both refresh listeners set lastId and call
 * query, which asks MessageModel for a page. The single LiveData observer then uses lastId to
 * decide whether the result replaces or extends the adapter. onCreate registers the listeners and
 * the observer before the first query, so the first page's result is handled.
 */
package com.norronor.app.ui.message.like

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageMacroCategoryEnum
import library.common.framework.logic.ViewModelProviders

class MessageLikeActivity : BaseActivity<MessageLikeDelegate>() {
    // Id of the last loaded item; null while loading the first page
    private var lastId: String? = null

    override fun getDelegateClass(): Class<MessageLikeDelegate> =
        MessageLikeDelegate::class.java

    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
            lastId = null
            query()
        }
        viewDelegate.viewBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more uses the id of the adapter's last row as the cursor, so the next page
            // continues after the rows already shown.
            lastId = viewDelegate.adapter.lastItem.id
            query()
        }
    }

    override fun onCreate() {
        super.onCreate()
        setSmartRefreshListener()
        observeMessageListLiveData()
        query()
    }

    private fun observeMessageListLiveData() {

        // lastId is read when the result arrives. If it is null, the result answers a refresh: old
        // rows are cleared before appending and only the refresh animation is stopped. Otherwise
        // only the load-more animation is stopped.
        observe(messageModel.messageMacroCategoryMessageListLiveData) { result ->

            if (lastId == null) {
                viewDelegate.adapter.clear()
                viewDelegate.adapter.notifyDataSetChanged()
                viewDelegate.viewBinding.refreshLayout.finishRefresh()
            } else {
                viewDelegate.viewBinding.refreshLayout.finishLoadMore()
            }

            if (result.isSuccess) {
                viewDelegate.adapter.appendData(result.data?.records)
                viewDelegate.adapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(result.msg)
            }

            // The empty view is chosen from the adapter's total count after appending, so a failed
            // load-more still keeps the earlier rows visible.
            if (viewDelegate.adapter.itemCount > 0) {
                viewDelegate.hideLoadView()
            } else {
                viewDelegate.showLoadEmpty()
            }

            // When the server reports more as false, further load-more is disabled. A result with
            // null data leaves the load-more state unchanged.
            if (result.data != null && !result.data!!.more) {
                viewDelegate.viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Requests the Interaction category with the Praise macro state. A null lastId asks for the
     * first page.
     */
    private fun query() {
        messageModel.macroCategoriesMessageList(
            MessageCategoryEnum.Interaction,
            MessageMacroCategoryEnum.Praise.state, lastId
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageLikeActivity::class.java))
        }
    }
}
