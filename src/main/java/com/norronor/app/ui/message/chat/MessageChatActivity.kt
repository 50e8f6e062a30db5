/*
 * Runs a one-to-one chat screen: it resolves the room from a customer id or a room id, then loads
 * the newest page of messages, older pages on pull-to-refresh, and newer pages when a push from
 * another sender arrives. Outgoing text and images appear as bubbles at once. Images are
 * compressed with Luban, uploaded through OSSHelper, and only then sent as a URL with a size
 * suffix. Each send result from the model is paired with the oldest bubble waiting in
 * pendingBubbles. firstMessageId and lastMessageId are the paging cursors shared by the list
 * observers, and every load after the room detail is chained from that detail's success.
 */
package com.norronor.app.ui.message.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.norronor.app.api.responses.MessageChatBean
import com.norronor.app.api.responses.MessageChatResponse
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.JsonParseUtil
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.MessageModel
import com.norronor.app.model.enums.MessageTypeEnum
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.MessageNewLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.message.chat.dialog.ChatMoreDialog
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.util.FileUtils
import com.norronor.app.util.OSSHelper
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MessageChatActivity : BaseActivity<MessageChatDelegate>() {

    /**
     * Empty when the activity was started by room id; it is passed together with roomId to the
     * room detail query.
     */
    private val customerId: String by lazy {
        intent.getStringExtra("customerId") ?: ""
    }
    /**
     * Handed to startCamera; onActivityResult checks only the result code, not this value.
     */
    private val CHOOSE_IMAGE_REQUEST_CODE = 0x01

    private val messageModel by lazy {
        ViewModelProviders.of(this, MessageModel::class.java)
    }

    /**
     * The same size is used for the first, older and newer page queries.
     */
    private var pageSize = 20   //分页大小

    /**
     * Read from the intent in onCreate, then replaced by the room detail's roomId on success
     * (empty if the detail has none); null is sent to the model as an empty string.
     */
    private var roomId: String? = null
    /**
     * Cursor for older pages, re-read from the delegate after every list load that returns
     * messages.
     */
    private var firstMessageId: String? = null
    /**
     * Cursor for newer pages; it is also advanced by each successful send result, so a later fetch
     * starts after the sent message.
     */
    private var lastMessageId: String? = null
    // The bubbles whose message has gone to the server, oldest first; each send result is taken as the oldest's
    private val pendingBubbles = ConcurrentLinkedQueue<MessageChatBean>()

    /**
     * Set to true once and never reset; pushes are ignored until then.
     */
    private var isFirstQueryMessage: Boolean = false                //是否已发起首次消息查询

    /**
     * Both come from the room detail; the avatar, name and more buttons use them, and the dialog
     * gets an empty id while it is still null.
     */
    private var businessUserId : String? = null
    private var businessUserName : String? = null

    companion object {

        // 通过客户的用户ID建立聊天室
        fun startByCustomerId(context: Context, customerId: String) {
            // No roomId extra is set, so roomId stays null until the room detail returns one.
            val intent = Intent(context, MessageChatActivity::class.java)
            intent.putExtra("customerId", customerId)
            context.startActivity(intent)
        }

        // 通过聊天室ID进入聊天室
        @JvmStatic
        fun startByRoomId(context: Context, roomId: String) {
            val intent = Intent(context, MessageChatActivity::class.java)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<MessageChatDelegate> {
        return MessageChatDelegate::class.java
    }

    /**
     * Only an OK result with at least one photo goes on, and only the first photo is used; its
     * bubble is shown from the local path before compression starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val photos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
        if (photos.isNullOrEmpty()) {
            return
        }
        val photo = photos[0]
        val bubble = viewDelegate.sendMessageByType(photo.path, MessageTypeEnum.MessageImage)

        this.compressImage(photo, requestCode, bubble)
    }

    /**
     * Luban writes the compressed copy into the disk cache folder "album" and reports through the
     * listener below, which either uploads the file or marks the bubble unsent.
     */
    private fun compressImage(photo: Photo, requestCode: Int, bubble: MessageChatBean) {
        Luban.with(this).apply {
            mPaths.add(photo.path)
            mLeastCompressSize = 300
            mTargetDir = FileUtils.getDiskCacheDir(this@MessageChatActivity, "album").path
            mCompressListener = object : OnCompressListener {
                override fun onStart() {
                    // 开始压缩图片
                }

                override fun onSuccess(file: File?) {
                    // 压缩成功，返回压缩后的file文件
                    if (FileUtils.fileExists(file?.path)) {
                        // The size sent with the URL comes from the picked photo, not from the
                        // compressed file.
                        uploadImage(file!!, photo.width, photo.height, bubble)
                    } else {
                        // If compression reports success but no file exists, the progress
                        // indicator is hidden, the bubble is marked unsent and nothing is sent.
                        viewDelegate.hideProgress()
                        markBubbleUnsent(bubble)
                    }
                }

                override fun onError(e: Throwable?) {
                    viewDelegate.hideProgress()
                    markBubbleUnsent(bubble)
                    viewDelegate.showToast(e?.message)
                }
            }
        }.launch()
    }

    /**
     * Every observer is registered before querySingleChatRoomDetail, so the detail result and all
     * results chained from it are received.
     */
    override fun onCreate() {
        super.onCreate()

        roomId = intent.getStringExtra("roomId")

        setListeners()
        setListListener()
        setEditListener()
        setSmartRefreshListener()   //设置下拉刷新的监听
        observeSendMessageLiveData()    //监听消息的发送结果
        observeNewMessageListLiveData()     //监听聊天室消息列表的首次加载
        observeMoreMessageListLiveData()        //监听后续新消息的更新
        observeFrontMessageListLiveData()       //监听历史消息的更新
        observeSingleChatRoomLiveData()
        observeMessageNewLiveData()
        observeReportAndBlackLiveData()
        querySingleChatRoomDetail()
    }

    //------------------------------------------------------------------------ Listeners

    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            finish()
        }, R.id.vBack)

        // Both tip buttons set the same stored flag. The open-push button only adds a snackbar and
        // does not open any setting here.
        viewDelegate.setOnClickListener(View.OnClickListener {
            LocalStorage.putBoolean("key_message_notify_tip", true)
            viewDelegate.setMessageNotifyTipVisible()
        }, R.id.ivCloseTips)

        viewDelegate.setOnClickListener(View.OnClickListener {
            LocalStorage.putBoolean("key_message_notify_tip", true)
            viewDelegate.showSnackbar(getString(R.string.message_open_message_push))
            viewDelegate.setMessageNotifyTipVisible()
        }, R.id.tvOpenPush)

        viewDelegate.setOnClickListener(View.OnClickListener {
            PersonPageActivity.start(this,businessUserId)
        },R.id.ivAvatar,R.id.tvFriendName)

        viewDelegate.setOnClickListener(View.OnClickListener {
            ChatMoreDialog.show(this,businessUserId?:"",businessUserName)
        },R.id.ivMore)

        viewDelegate.setOnClickListener(View.OnClickListener {
            viewDelegate.startCamera(CHOOSE_IMAGE_REQUEST_CODE)
        }, R.id.ivChooseImage)
    }

    private fun setListListener() {
        // Only taps on an item's ivImage child act, previewing that item's content, or an empty
        // string if it has none.
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                val item = viewDelegate.messageChatAdapter.getItem(position)
                if (view.id == R.id.ivImage) {
                    viewDelegate.previewPhoto(item.content ?: "", view as ImageView)
                }
            }
        })
    }

    private fun setEditListener(){
        // The send action is consumed even when the box is empty. The bubble is queued right after
        // sendMessage is called, so its result pairs with it.
        viewDelegate.viewBinding.contentInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    if (!TextUtils.isEmpty(viewDelegate.getEditText())) {
                        messageModel.sendMessage(roomId?:"",viewDelegate.getEditText(),MessageTypeEnum.MessageContent)
                        pendingBubbles.add(viewDelegate.sendMessageByType(viewDelegate.getEditText(),MessageTypeEnum.MessageContent))
                        viewDelegate.clearEditText()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun setSmartRefreshListener(){
        viewDelegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            queryFrontMessage()
        }
    }

    private fun querySingleChatRoomDetail(){
        // Depending on how the screen was started, one of the two ids is empty or null.
        messageModel.singleChatRoomDetail(customerId,roomId)
    }

    //获取firstMessageId之前的历史消息
    private fun queryFrontMessage(){
        // firstMessageId is null before any page has loaded.
        messageModel.frontMessageList(roomId?:"",firstMessageId,pageSize)
    }

    //获取lastMessageId之后的新消息
    private fun queryMoreMessage(){
        messageModel.moreMessageList(roomId?:"",lastMessageId,pageSize)
    }

    //加载聊天室的消息列表
    private fun queryNewMessage(){
        // The flag is set before the page arrives, so pushes received while the first page is
        // loading already trigger a newer-page query.
        this.isFirstQueryMessage = true
        messageModel.newMessageList(roomId?:"",pageSize)
    }

    //------------------------------------------------------------------------ Upload Image

    private fun uploadImage(file: File, width: Int, height: Int, bubble: MessageChatBean) {
        // When the URL map is empty, nothing is sent and the bubble is left as it is; only the
        // progress is hidden.
        OSSHelper.uploadAsync(file.path, object : OSSHelper.UploadListener {
            override fun onSuccess(urls: MutableMap<String, String>) {
                if (!urls.isNullOrEmpty()) {
                    // For example, an uploaded value u with a 1080 by 1920 photo becomes
                    // "u?resize=w_1080,h_1920".
                    val url = urls[file.path].toString() + "?resize=w_" + width + ",h_" + height
                    // The bubble is queued just before sendMessage, so the next send result is
                    // taken as this image's.
                    pendingBubbles.add(bubble)
                    messageModel.sendMessage(roomId?:"",url, MessageTypeEnum.MessageImage)
                }
                viewDelegate.hideProgress()
            }

            override fun onProgress(progress: Double) {}

            override fun onFailure() {
                viewDelegate.hideProgress()
                markBubbleUnsent(bubble)
            }
        })
    }

    private fun markBubbleUnsent(bubble: MessageChatBean) {
        // Upload failures arrive on a background thread; the list is only touched on the main thread.
        runOnUiThread {
            bubble.senderState = false
            // The bubble is found by identity, so a different bubble with equal content is not
            // redrawn instead.
            viewDelegate.messageChatAdapter.notifyItemChanged(viewDelegate.messageChatAdapter.dataSource.indexOfFirst { it === bubble })
        }
    }

    //-----------------------------------------------------------------------  Observes

    private fun observeSendMessageLiveData(){
        observe(messageModel.getSendMessageLiveData()) {
            // The result belongs to the oldest bubble still waiting, wherever it now stands in the list.
            val bubble = pendingBubbles.poll()
            // On success with data the bubble takes the server id, and lastMessageId moves past it
            // so a later newer-page query does not return it again.
            if(it.isSuccess){
                if(it.data!=null){
                    lastMessageId = it.data.id
                    bubble?.id = it.data.id
                }
            }else{
                // On failure that bubble is marked as unsent and only its row is redrawn; the
                // error text is then appended as a system message.
                bubble?.let { sent -> markBubbleUnsent(sent) }
                // The server's error text becomes a system bubble in the list.
                viewDelegate.sendMessageByType(it.msg,MessageTypeEnum.MessageSystem)
            }
        }
    }

    private fun observeSingleChatRoomLiveData(){
        observe(messageModel.getSingleChatRoomDetailLiveData()) {
            if(it.isSuccess){
                // queryNewMessage runs only on success, so after a failure the list stays empty
                // and pushes stay ignored.
                roomId = it.data?.roomId ?: ""
                businessUserId = it.data?.secondBusinessUserId
                businessUserName = it.data?.secondImUserName
                viewDelegate.setRoomData(it.data)
                queryNewMessage()
            }else{
                viewDelegate.showToast(it.msg)
            }
        }
    }

    //监听聊天室消息列表的首次加载结果
    private fun observeNewMessageListLiveData(){
        // The cursors are updated whenever data is non-empty, even if the result is not a success.
        observe(messageModel.getNewMessageList()) {
            if(it.isSuccess){
                viewDelegate.messageChatAdapter.appendData(viewDelegate.formatChatBean(it.data))
                viewDelegate.messageChatAdapter.notifyDataSetChanged()
            }else{
                viewDelegate.showToast(it.msg)
            }
            if(!it.data.isNullOrEmpty()){
                // lastMessageId is taken from the adapter's last row and firstMessageId from the
                // delegate; the list then scrolls to its end.
                lastMessageId = viewDelegate.messageChatAdapter.lastItem.id
                firstMessageId = viewDelegate.getFirstMessageId()
                viewDelegate.viewBinding.recyclerView.scrollToPosition(viewDelegate.messageChatAdapter.realItemCount - 1)
            }
        }
    }

    private fun observeMoreMessageListLiveData(){
        observe(messageModel.getMoreMessageList()) {
            if(it.isSuccess){
                // The old count is where the new rows start: with 20 rows and 5 new messages, rows
                // 20 to 24 are announced as inserted.
                val oldItemCount = viewDelegate.messageChatAdapter.realItemCount
                val chatBeanList = viewDelegate.formatChatBean(it.data)
                viewDelegate.messageChatAdapter.appendData(chatBeanList)
                viewDelegate.messageChatAdapter.notifyItemRangeInserted(oldItemCount,chatBeanList.size)
            }else{
                viewDelegate.showToast(it.msg)
            }
            if(!it.data.isNullOrEmpty()){
                // Here lastMessageId comes from the last message of the response, not from the
                // adapter.
                lastMessageId = it.data!!.last().id
                firstMessageId = viewDelegate.getFirstMessageId()
                viewDelegate.viewBinding.recyclerView.scrollToPosition(viewDelegate.messageChatAdapter.realItemCount - 1)
            }
        }
    }

    private fun observeFrontMessageListLiveData(){
        observe(messageModel.getFrontMessageList()) {
            // Refresh is finished first, so the spinner stops on success, failure and empty pages
            // alike.
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh()
            if(it.isSuccess){
                if(it.data != null){
                    //进行内容的格式化
                    val chatBeanList = viewDelegate.formatChatBean(it.data)
                    // Older messages are put in front: 10 of them ahead of 20 rows shift the old
                    // rows to positions 10 to 29, and the scroll position is not changed.
                    viewDelegate.messageChatAdapter.dataSource?.addAll(0,chatBeanList)
                    viewDelegate.messageChatAdapter.notifyItemRangeInserted(0,chatBeanList.size)
                }
            }else{
                viewDelegate.showToast(it.msg)
            }
            if(!it.data.isNullOrEmpty()){
                firstMessageId = viewDelegate.getFirstMessageId()
            }
        }
    }

    private fun observeMessageNewLiveData(){
        // The pushed message itself is not shown; a push from another sender only triggers a fetch
        // of messages after lastMessageId, while the user's own messages are skipped.
        observe(MessageNewLiveData) {
            if(isFirstQueryMessage){        //首次查询消息后才处理新消息推送
                val message = JsonParseUtil<MessageChatResponse>().parseData(it, MessageChatResponse::class.java)
                if(message.senderId!=LocalStorage.getString("key_im_user_id")){        //判断不是自己
                    queryMoreMessage()
                }
            }
        }
    }

    private fun observeReportAndBlackLiveData(){
        // A report or block event closes the chat screen.
        observe(ReportLiveData) { finish() }
        observe(ApplyBlackLiveData) { finish() }
    }

}
