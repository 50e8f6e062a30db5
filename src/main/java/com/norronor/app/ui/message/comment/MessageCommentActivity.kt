/*
 * Lists comment and mention messages in pages, with pull-to-refresh and load-more. Every request
 * goes through query with the lastId cursor, and the one LiveData observer reads that same cursor
 * when the reply arrives to decide whether to replace the rows or add to them, so the cursor must
 * not change between the two.
 */
package com.norronor.app.ui.message.comment

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageMacroCategoryEnum
import library.common.framework.logic.ViewModelProviders

class MessageCommentActivity : BaseActivity<MessageCommentDelegate>() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageCommentActivity::class.java))
        }
    }

    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    /**
     * Null means the first page; otherwise it holds the id of the last row already shown.
     */
    var lastId: String? = null

    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
            this.lastId = null
            query()
        }

        viewDelegate.viewBinding.refreshLayout.setOnLoadMoreListener {
            lastId = viewDelegate.adapter.lastItem.id
            query()
        }
    }



    private fun observeMessageListLiveData() {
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

            // Checked after appending: a failed load-more keeps the rows already shown, while a
            // failed refresh leaves an empty list and the empty state.
            if (viewDelegate.adapter.itemCount > 0) {
                viewDelegate.hideLoadView()
            } else {
                viewDelegate.showLoadEmpty()
            }

            // Only an explicit false stops load-more; a missing data object or null flag leaves it
            // on.
            if (result.data?.more == false) {
                viewDelegate.viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun query() {
        // Both categories go in one comma-joined string, so one request returns comments and
        // mentions together.
        messageModel.macroCategoriesMessageList(
            MessageCategoryEnum.Interaction,
            MessageMacroCategoryEnum.Comment.state + "," + MessageMacroCategoryEnum.At.state, lastId
        )
    }

    override fun getDelegateClass(): Class<MessageCommentDelegate>? {
        return MessageCommentDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setSmartRefreshListener()
        observeMessageListLiveData()
        query()
    }

}
