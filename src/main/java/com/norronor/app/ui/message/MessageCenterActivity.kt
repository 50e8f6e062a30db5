/*
 * Drives the message centre screen: on every resume it sends three requests through MessageModel
 * (interaction unread counts, system categories, chat rooms). Each answer comes back on its own
 * LiveData. The counts go straight to the delegate's badges. The two lists are stored in separate
 * fields and then merged into one adapter list. Click and swipe handlers read rows back from that
 * adapter. They tell chat rows from system rows by notifyType, which the chat mapping sets to
 * MessageChat.state.
 */
package com.norronor.app.ui.message

import android.content.Context
import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.responses.MessageItemBean
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageNotifyEnum
import com.norronor.app.ui.message.chat.MessageChatActivity
import com.norronor.app.ui.message.collect.MessageCollectActivity
import com.norronor.app.ui.message.comment.MessageCommentActivity
import com.norronor.app.ui.message.follow.MessageFollowActivity
import com.norronor.app.ui.message.like.MessageLikeActivity
import com.norronor.app.ui.message.notify.MessageNotifyActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * Message centre: unread badges of the interaction entries, then one row per system category with
 * news (last message and unread count) followed by the chats. Rows open their list or chat; a
 * swiped system row is marked read and removed.
 */
class MessageCenterActivity : BaseActivity<MessageCenterDelegate>() {

    /**
     * Created on first use through ViewModelProviders and scoped to this activity.
     */
    private val messageModel: MessageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    // The two halves of the list, kept apart because their answers arrive separately
    private var systemItems: List<MessageItemBean> = emptyList()
    /**
     * Holds chat rooms already converted to MessageItemBean, so both halves can share one adapter
     * list.
     */
    private var chatItems: List<MessageItemBean> = emptyList()

    /**
     * The base activity uses this class to create the view delegate that holds the layout and
     * adapter.
     */
    override fun getDelegateClass(): Class<MessageCenterDelegate> =
        MessageCenterDelegate::class.java

    /**
     * Sets up the click handlers and the three observers once. The data itself is requested from
     * onResume, not here.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListeners()
        observeUnReadLiveData()
        observeSystemListLiveData()
        observeChatRoomListLiveData()
    }

    /**
     * Counts change while the user reads the lists, so everything is queried again on return.
     */
    override fun onResume() {
        super.onResume()
        // The data is requested again on every resume, including the first one.
        query()
    }

    /**
     * Sends three independent requests. Their answers can arrive in any order, and each observer
     * updates only its own part of the screen.
     */
    private fun query() {
        messageModel.messageUnRead()
        messageModel.messageSystemUnreadList()
        messageModel.chatRoomList(null)
    }

    private fun observeUnReadLiveData() {
        // On success with null data the badges stay as they were. On failure a toast shows the
        // server message and the badges keep their last values.
        observe(messageModel.messageUnReadLiveData) { result ->
            if (result.isSuccess) {
                result.data?.let {
                    viewDelegate.setUnReadCounts(it.praise, it.comment, it.collect, it.followed)
                }
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun observeSystemListLiveData() {
        observe(messageModel.messageSystemUnreadListLiveData) { result ->
            if (result.isSuccess) {
                // A null list becomes empty, which clears the system half of the list.
                systemItems = result.data?.list ?: emptyList()
                // A row without a name shows its category's name.
                systemItems.forEach { item ->
                    if (item.name.isNullOrEmpty()) {
                        // Changes the row objects in place. If notifyType matches no
                        // MessageNotifyEnum, of() returns null and the name stays empty.
                        MessageNotifyEnum.Companion.of(item.notifyType)?.let { item.name = getString(it.desc) }
                    }
                }
                showList()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun observeChatRoomListLiveData() {
        observe(messageModel.chatRoomListLiveData) { result ->
            if (result.isSuccess) {
                // The last message's type and content are read only when lastMessage is non-null;
                // otherwise both stay null. A null result clears the chat half.
                chatItems = result.data?.map { room ->
                    val last = room.lastMessage?.let { room.getRealMessageBody() }
                    // Setting notifyType to MessageChat.state is what makes the click and delete
                    // handlers treat this row as a chat.
                    MessageItemBean(
                        id = room.roomId,
                        count = room.newMessageCount,
                        notifyType = MessageNotifyEnum.MessageChat.state,
                        avatar = room.logo,
                        name = room.roomName,
                        time = room.lastMessageTime,
                        messageType = last?.type,
                        content = last?.content
                    )
                } ?: emptyList()
                // Runs showList() again, so the system half that arrived earlier is shown together
                // with the new chats.
                showList()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun showList() {
        // System rows always come before chats. Whichever answer arrives first is shown with the
        // other half as it was last held. Example: 3 system rows arrive while the chats are still
        // empty, giving 3 rows; 2 chats then arrive, giving 5 rows.
        viewDelegate.adapter.dataSource = systemItems + chatItems
        viewDelegate.adapter.notifyDataSetChanged()
    }

    private fun setListListeners() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.adapter.getItem(position)
                // Unknown notify types match no branch and are ignored. Chats open their room;
                // every other known category opens its notification list.
                when (val notifyEnum = MessageNotifyEnum.Companion.of(item.notifyType)) {
                    null -> {}
                    // A chat row's id holds the roomId from the mapping above; the !! throws if it
                    // is null.
                    MessageNotifyEnum.MessageChat -> MessageChatActivity.startByRoomId(this@MessageCenterActivity, item.id!!)
                    else -> MessageNotifyActivity.start(this@MessageCenterActivity, notifyEnum)
                }
            }
        })
        // The swipe is closed before the row is removed, so the recycled view does not stay open.
        viewDelegate.adapter.setDeleteListener { position, _, swipeItemLayout ->
            swipeItemLayout.close()
            // The row is looked up by its adapter position at the time of the swipe action.
            val item = viewDelegate.adapter.getItem(position)
            // A system category is marked read on the server; a chat has no delete call, so it
            // only leaves this list until the next query.
            if (item.notifyType != MessageNotifyEnum.MessageChat.state) {
                // Marks the row's own notify type as read under the System category. The row
                // disappears locally without waiting for the answer.
                messageModel.macroCategoriesRead(MessageCategoryEnum.System, item.notifyType)
                // The list minus operator drops the first element equal to item and builds a new
                // list, leaving the chat half untouched.
                systemItems = systemItems - item
            } else {
                // The next query brings the chat back, because no server call was made for it.
                chatItems = chatItems - item
            }
            // Rebuilds the merged list, so adapter positions shift for every row after the removed
            // one.
            showList()
        }
    }

    private fun setListeners() {
        // Both the label and its count badge open the same list, so a tap on either works.
        viewDelegate.setOnClickListener({ MessageLikeActivity.start(this) }, R.id.tvPraise, R.id.tvPraiseCnt)
        viewDelegate.setOnClickListener({ MessageCommentActivity.start(this) }, R.id.tvComment, R.id.tvCommentCnt)
        viewDelegate.setOnClickListener({ MessageCollectActivity.start(this) }, R.id.tvCollect, R.id.tvCollectCnt)
        viewDelegate.setOnClickListener({ MessageFollowActivity.start(this) }, R.id.tvFollow, R.id.tvFollowCnt)
        // Both tip buttons store the flag the chat screen also reads, so the tip goes away in both.
        viewDelegate.setOnClickListener({
            // Sets the flag before the visibility check, so setMessageNotifyTipVisible reads true
            // and hides the tip.
            LocalStorage.putBoolean("key_message_notify_tip", true)
            viewDelegate.setMessageNotifyTipVisible()
        }, R.id.ivCloseTips)
        // Only stores the flag and shows a hint; no push setting is changed here.
        viewDelegate.setOnClickListener({
            LocalStorage.putBoolean("key_message_notify_tip", true)
            viewDelegate.showSnackbar(getString(R.string.message_open_message_push))
            viewDelegate.setMessageNotifyTipVisible()
        }, R.id.tvOpenPush)
    }

    /**
     * Other screens open the message centre through this helper, which needs only a Context.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }
}
