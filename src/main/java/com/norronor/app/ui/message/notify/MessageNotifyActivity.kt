/*
 * Shows a paged list of system messages for the one MessageNotifyEnum type passed in the "type"
 * extra, and opens order or activity details when a row is tapped. Paging uses a lastId cursor:
 * refresh clears it, load-more sets it from the last row, and query sends it to MessageModel with
 * the System category and the type's state. One LiveData observer receives each page. Based on
 * lastId, it replaces or extends the adapter and stops the matching refresh or load-more
 * animation. onCreate registers the back, item-click and refresh listeners and the observer before
 * issuing the first query.
 */
package com.norronor.app.ui.message.notify

import android.content.Context
import android.content.Intent
import android.view.View
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageMacroCategoryEnum
import com.norronor.app.model.enums.MessageNotifyEnum
import com.norronor.app.ui.user.action.detail.ActionDetailActivity
import com.norronor.category.ui.order.detail.OrderDetailActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MessageNotifyActivity : BaseActivity<MessageNotifyDelegate>() {
    // Id of the last loaded item; null while loading the first page
    private var lastId: String? = null

    /**
     * Read lazily from the extra written by start. The screen therefore needs a MessageNotifyEnum
     * under "type": a missing or different extra makes the cast throw.
     */
    private val messageNotifyEnum: MessageNotifyEnum by lazy {
        intent.getSerializableExtra("type") as MessageNotifyEnum
    }

    override fun getDelegateClass(): Class<MessageNotifyDelegate> =
        MessageNotifyDelegate::class.java;

    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    private fun setSmartRefreshListener() {
        viewDelegate.viewBinding.refreshLayout.setOnRefreshListener {
            lastId = null
            query()
        }
        viewDelegate.viewBinding.refreshLayout.setOnLoadMoreListener {
            // The last row's id becomes the cursor, so the next page follows the rows already
            // shown.
            lastId = viewDelegate.adapter.lastItem.id
            query()
        }
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListeners()
        setSmartRefreshListener()
        observeMessageListLiveData()
        query()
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

            // The empty state depends on the total row count after this result, so a failed
            // load-more keeps the earlier rows.
            if (viewDelegate.adapter.itemCount > 0) {
                viewDelegate.hideLoadView()
            } else {
                viewDelegate.showLoadEmpty()
            }

            // A more value of false disables further load-more. A result without data leaves
            // load-more enabled.
            if (result.data != null && !result.data!!.more) {
                viewDelegate.viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun query() {
        messageModel.macroCategoriesMessageList(
            MessageCategoryEnum.System,
            messageNotifyEnum.state, lastId
        )
    }

    private fun setListListeners() {
        this.viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)

                // Looks up the tapped row by its position in the delegate's adapter.
                val item = this@MessageNotifyActivity.viewDelegate.adapter.getItem(position)

                // The row's macroCategory picks the target screen. Order opens order detail and
                // OfficialActivity opens activity detail, both keyed by dataId. All other
                // categories ignore the tap.
                when (MessageMacroCategoryEnum.Companion.of(item.macroCategory)) {
                    MessageMacroCategoryEnum.Order -> {
                        OrderDetailActivity.start(this@MessageNotifyActivity, item.dataId)
                    }

                    MessageMacroCategoryEnum.OfficialActivity -> {
                        ActionDetailActivity.start(this@MessageNotifyActivity, item.dataId)
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setListeners() {
        // Tapping the vBack view closes the screen.
        viewDelegate.setOnClickListener({ finish() }, R.id.vBack)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: MessageNotifyEnum) {
            // The enum goes in as a Serializable extra under "type". Both messageNotifyEnum and
            // the delegate's title read this same key.
            val intent = Intent(context, MessageNotifyActivity::class.java).also {
                it.putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }
}
