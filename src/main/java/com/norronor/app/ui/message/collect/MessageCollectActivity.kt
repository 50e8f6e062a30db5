/*
 * Lists the collect notifications the user has received, a page at a time, with pull-to-refresh
 * and load-more. lastId is the paging cursor: null asks for the first page, otherwise it holds the
 * id of the last row shown. Both listeners set it and call query(). The single observer on
 * MessageModel's list data reads the same value to decide between resetting the list and ending a
 * refresh, or appending and ending a load-more. The first page is requested in onCreate, after the
 * observer is registered.
 */
package com.norronor.app.ui.message.collect

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageMacroCategoryEnum
import library.common.framework.logic.ViewModelProviders

/**
 * 消息 - 收到的收藏
 */
class MessageCollectActivity : BaseActivity<MessageCollectDelegate>() {

    private val messageModel by lazy { ViewModelProviders.of(this, MessageModel::class.java) }

    /** 上一页最后一条消息 id */
    private var lastId: String? = null

    override fun getDelegateClass() = MessageCollectDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setSmartRefreshListener()
        observeUnReadListLiveData()
        query()
    }

    /**
     * 设置刷新和拉取监听
     */
    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
            lastId = null
            query()
        }
        viewDelegate.viewBinding.refreshLayout.setOnLoadMoreListener {
            // The cursor comes from the adapter's current last item, so the next page starts after
            // the rows already on screen.
            lastId = viewDelegate.adapter.lastItem.id
            query()
        }
    }

    /**
     * 订阅 - 收藏消息列表结果
     */
    private fun observeUnReadListLiveData() {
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

            // The empty view depends on the total rows in the adapter after this result, not on
            // this page alone. For example, a failed load-more with 20 rows already shown keeps
            // the list visible.
            if (viewDelegate.adapter.itemCount > 0) {
                viewDelegate.hideLoadView()
            } else {
                viewDelegate.showLoadEmpty()
            }

            result.data?.let {
                // When the server reports no further pages, load-more is switched off; a result
                // with no data leaves it unchanged.
                if (it.more.not()) {
                    viewDelegate.viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * 拉取通知列表
     */
    private fun query() = messageModel.macroCategoriesMessageList(
        MessageCategoryEnum.Interaction,
        MessageMacroCategoryEnum.Collect.state,
        lastId
    )

    // ================================ 静态方法 ================================

    companion object {
        // Lets Java code call start() directly on the class.
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, MessageCollectActivity::class.java))
    }
}
