/*
 * Runs the chat screen's view layer: it binds the layout lazily, sets up the message list and
 * turns fetched or just-sent messages into MessageChatBean rows. Fetched lists are sorted by
 * sendTime and converted one by one, and a time divider row goes in whenever a message is more
 * than distanceTime after the previous one. Sent messages pass through the same check and are
 * appended, notified and scrolled into view. lastMessageTime is shared by formatChatBean,
 * sendMessageByType and checkAddTimeItem, so where a divider lands depends on which of them ran
 * last.
 */
package com.norronor.app.ui.message.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.xiangshuai.am.R
import com.selneren.app.databinding.MessageChatActivityBinding
import com.norronor.app.api.responses.ChatRoomResponse
import com.norronor.app.api.responses.MessageChatBean
import com.norronor.app.api.responses.MessageChatResponse
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.app.base.util.DateUtil
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.glide.GlideEngine
import com.norronor.app.model.enums.MessageTypeEnum
import com.norronor.app.util.FileUtils
import com.norronor.app.util.SoftKeyBoardListener

import java.io.File

/**
 * Desc:聊天消息
 */

class MessageChatDelegate : NoTitleBarDelegate() {

    /**
     * Reuses viewBindingObj if the base class already set it. Otherwise it calls the generated
     * static bind(View) through reflection on the first child of content and stores the result
     * back, so both paths share one binding. The content view must already be inflated before
     * first access.
     */
    val viewBinding: MessageChatActivityBinding by lazy {
        var binding = viewBindingObj as MessageChatActivityBinding?
        if (binding == null) {
            // 尚未绑定时，通过反射绑定内容视图
            binding = MessageChatActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as MessageChatActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.message_chat_activity
    }

    /**
     * Reading viewBinding here forces the binding to be created if nothing has touched it yet.
     */
    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        return BaseLoadHelper(viewBinding.recyclerView, activity)
    }

    /**
     * The first access also installs the layout manager and adapter on the RecyclerView, so any
     * method that touches messageChatAdapter wires up the list as a side effect. Setting the item
     * animator to null makes inserted rows appear without animation.
     */
    val messageChatAdapter: MessageChatAdapter by lazy {
        val messageChatAdapter = MessageChatAdapter(activity)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = messageChatAdapter
        viewBinding.recyclerView.itemAnimator = null
        return@lazy messageChatAdapter
    }

    private fun setSmartRefreshHeaderStyle() {
        // The cast fails unless the layout's refresh header is a ClassicsHeader.
        val header = viewBinding.smartRefreshLayout.refreshHeader as ClassicsHeader
        header.setSpinnerStyle(SpinnerStyle.Scale)
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // Registers the keyboard listener before the tip visibility is read from storage.
        setSoftBoardHeight()
        setMessageNotifyTipVisible()

    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llTitle)
        setLightMode(activity)
    }

    fun previewPhoto(url: String, imageView: ImageView) {
        PhotoViewer.setClickSingleImg(url, imageView)
        PhotoViewer.setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
            override fun show(iv: ImageView, url: String) {
                // A url starting with "http" loads remotely; anything else is treated as a local
                // path and shown only if the file exists, otherwise the view is left as is.
                if (url.startsWith("http")) {
                    ImageUtils.display(iv.context, url, iv)
                } else {
                    if (FileUtils.fileExists(url)) {
                        ImageUtils.displayLocal(iv.context, File(url), iv)
                    }
                }
            }
        })
        PhotoViewer.start(activity as AppCompatActivity?)
    }

    fun scrollToLastPosition() {
        // Guards the empty list, where realItemCount - 1 would be -1, which is not a valid
        // position.
        if (messageChatAdapter.realItemCount > 0) {
            viewBinding.recyclerView.smoothScrollToPosition(messageChatAdapter.realItemCount - 1)
        }
    }

    fun startCamera(requestCode: Int) {
        val builder: AlbumBuilder =
            EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
        // Formats to "com.xiangshuai.am.android7.fileprovider", which must match a FileProvider
        // authority declared by the app.
        val authority = String.format("%s.android7.fileprovider", "com.xiangshuai.am")
        builder.setFileProviderAuthority(authority)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setCameraLocation(0)
            .start(requestCode)
    }

    //获取所有发送的图片列表
    fun getAllImages(): List<String> {
        // Keeps only rows whose type is the image type and whose content is non-empty, in adapter
        // order; the elvis fallback is never reached after that filter.
        val data = messageChatAdapter.dataSource
        return data.filter { it.type == MessageTypeEnum.MessageImage.type && !TextUtils.isEmpty(it.content) }
            .map { it.content?: "" }
    }

    fun sendMessageByType(content: String, type: MessageTypeEnum): MessageChatBean {
        val nowDate = DateUtil.getNowDate()
        // Example: if lastMessageTime is 1,000,000 and now converts to 1,400,000, the gap of
        // 400,000 exceeds 300,000, so a divider is appended. A second send at 1,450,000 gives
        // 50,000, so no divider is added.
        if (checkAddTimeItem(nowDate)) {
            val timeBean = MessageChatBean(
                null,
                null,
                MessageChatAdapter.ItemTypeEnum.TimeItem.type,
                null,
                null,
                null,
                nowDate
            )
            messageChatAdapter.appendData(timeBean)
            messageChatAdapter.notifyItemInserted(messageChatAdapter.realItemCount - 1)
        }
        // Updated even when no divider was added, so the next send is measured from this one.
        lastMessageTime = DateUtil.stringToTimestamp(nowDate).toLong()

        // Only image, content, time and system types have their own row layouts; any other type is
        // shown as the user's own text row.
        val itemType = when (type) {
            MessageTypeEnum.MessageTime -> MessageChatAdapter.ItemTypeEnum.TimeItem
            MessageTypeEnum.MessageImage -> MessageChatAdapter.ItemTypeEnum.MineImageItem
            MessageTypeEnum.MessageContent -> MessageChatAdapter.ItemTypeEnum.MineTextItem
            MessageTypeEnum.MessageSystem -> MessageChatAdapter.ItemTypeEnum.SystemItem
            else -> {
                MessageChatAdapter.ItemTypeEnum.MineTextItem
            }
        }
        // Sender fields come from local storage. The time comes from a second getNowDate call, so
        // it can differ slightly from nowDate used for the divider check.
        val chatbean = MessageChatBean(
            null,
            null,
            itemType.type,
            LocalStorage.getString("key_user_id"),
            LocalStorage.getString("key_nick_name"),
            LocalStorage.getString("key_avatar"),
            DateUtil.getNowDate(),
            content
        )
        messageChatAdapter.appendData(chatbean)
        // realItemCount - 1 is the position of the message just appended; a divider appended above
        // is notified separately when it is added.
        messageChatAdapter.notifyItemInserted(messageChatAdapter.realItemCount - 1)
        scrollToLastPosition()
        return chatbean
    }

    fun getEditText(): String {
        return viewBinding.contentInput.text.toString()
    }

    fun clearEditText() {
        viewBinding.contentInput.setText("")
    }
    /**
     * A null room leaves the title and avatar unchanged; the default avatar is passed for both the
     * placeholder and the error image.
     */
    fun setRoomData(chatRoom: ChatRoomResponse?) {
        if (null != chatRoom) {
            viewBinding.tvFriendName.text = chatRoom.roomName
            viewBinding.avatar.setDrawCircle()
            ImageUtils.display(
                activity,
                chatRoom.logo,
                viewBinding.avatar,
                R.drawable.user_default_avatar,
                R.drawable.user_default_avatar
            )
        }
    }

    fun setMessageNotifyTipVisible() {
        val showTip = LocalStorage.getBoolean("key_message_notify_tip")
        // The tip shows while the stored flag is false and hides once it is true.
        viewBinding.messageNotifyTips.visibility = if (showTip) View.GONE else View.VISIBLE
    }

    private fun setSoftBoardHeight() {
        SoftKeyBoardListener.setListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Grows the spacer to the keyboard height so the input stays above the
                    // keyboard, then jumps to the last adapter position without animation.
                    val params = viewBinding.space.layoutParams
                    params.height = height
                    viewBinding.space.layoutParams = params
                    viewBinding.recyclerView.scrollToPosition(messageChatAdapter.itemCount - 1 )
                }

                override fun keyBoardHide(height: Int) {
                    // Collapsing the spacer back to 0 restores the layout once the keyboard is
                    // gone.
                    val params = viewBinding.space.layoutParams
                    params.height = 0
                    viewBinding.space.layoutParams = params
                }
            })
    }

    fun getFirstMessageId(): String? {
        // Divider rows and locally sent rows are built with a null id, so this returns the first
        // row that came from the server, or null if there is none.
        val dataSource = messageChatAdapter.dataSource ?: return null
        for (bean in dataSource) {
            if (!TextUtils.isEmpty(bean.id)) {
                return bean.id
            }
        }
        return null
    }

    fun formatChatBean(response: List<MessageChatResponse>?): List<MessageChatBean> {
        val list: MutableList<MessageChatBean> = ArrayList()
        // Sorts the caller's list in place by sendTime before converting, so divider checks and
        // lastMessageTime follow chronological order.
        val datas = response as ArrayList<MessageChatResponse>?
        datas?.sortBy { it.sendTime }
        if (response != null) {
            for (responseBean in response) {
                if (checkAddTimeItem(responseBean.sendTime)) {
                    // Dividers built here carry the MessageTime type, while those built in
                    // sendMessageByType leave that field null.
                    list.add(
                        MessageChatBean(
                            null,
                            MessageTypeEnum.MessageTime.type,
                            MessageChatAdapter.ItemTypeEnum.TimeItem.type,
                            null,
                            null,
                            null,
                            responseBean.sendTime
                        )
                    )
                }
                list.add(
                    MessageChatBean(
                        responseBean.id,
                        responseBean.type,
                        MessageChatAdapter.ItemTypeEnum.Companion.getItemType(
                            responseBean.type,
                            responseBean.isCurrent
                        ),
                        responseBean.senderId,
                        responseBean.senderName,
                        responseBean.senderAvatar,
                        responseBean.sendTime,
                        responseBean.content
                    )
                )
                // Set after each message, so the next message's divider check compares against it
                // and the last message leaves the value for later sends.
                lastMessageTime = DateUtil.stringToTimestamp(responseBean.sendTime).toLong()
            }
        }
        return list
    }

    /**
     * Starts at 0, so the first message checked gets a divider whenever its timestamp exceeds
     * distanceTime.
     */
    var lastMessageTime = 0L
    val distanceTime = 300 * 1000
    /**
     * The check is strictly greater, so a gap of exactly distanceTime adds no divider. It does not
     * update lastMessageTime itself; callers must.
     */
    private fun checkAddTimeItem(timestamp: String): Boolean {
        val time = DateUtil.stringToTimestamp(timestamp)
        return time - lastMessageTime > distanceTime
    }
}
