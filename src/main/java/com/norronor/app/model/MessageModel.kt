/*
 * Fetches message data from MessageApi and hands each call's block to launch together with the
 * LiveData it belongs to. The data covers notification pages by macro category, the new-follower
 * and system unread lists, the unread count, chat rooms and the messages of one room. Each mutable
 * LiveData is private and is exposed as a read-only LiveData, through a property or a getter
 * function, so only this model writes to them. messageUnRead also pushes the total to the shared
 * MessageTotalUnReadCountLiveData; the other calls touch only their own LiveData.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.MessageApi
import com.norronor.app.api.requests.SendMessageRequest
import com.norronor.app.api.responses.ChatRoomResponse
import com.norronor.app.api.responses.MessageChatResponse
import com.norronor.app.api.responses.MessageChatRoomResponse
import com.norronor.app.api.responses.MessageFollowedResponse
import com.norronor.app.api.responses.MessageMacroCategoryResponse
import com.norronor.app.api.responses.MessageSystemNewResponse
import com.norronor.app.api.responses.MessageUnRead
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageMoreResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.enums.MessageCategoryEnum
import com.norronor.app.model.enums.MessageTypeEnum
import com.norronor.app.model.observable.MessageTotalUnReadCountLiveData

/**
 * Messages: notification lists by macro category, new followers, the unread count and private
 * chat rooms.
 */
class MessageModel : AppModel() {

    /**
     * Built on first use by AppModel's create, so a model that makes no call never creates the
     * API.
     */
    private val messageApi: MessageApi by lazy { create(MessageApi::class.java) }

    private val _messageMacroCategoryMessageListLiveData =
        MutableLiveData<InfoResult<PageMoreResponse<MessageMacroCategoryResponse>>>()
    val messageMacroCategoryMessageListLiveData: LiveData<InfoResult<PageMoreResponse<MessageMacroCategoryResponse>>> =
        _messageMacroCategoryMessageListLiveData

    private val _messageFollowedListLiveData = MutableLiveData<InfoResult<List<MessageFollowedResponse>>>()
    val messageFollowedListLiveData: LiveData<InfoResult<List<MessageFollowedResponse>>> = _messageFollowedListLiveData

    private val _messageUnReadLiveData = MutableLiveData<InfoResult<MessageUnRead>>()
    val messageUnReadLiveData: LiveData<InfoResult<MessageUnRead>> = _messageUnReadLiveData

    private val _messageSystemUnreadListLiveData = MutableLiveData<InfoResult<MessageSystemNewResponse>>()
    val messageSystemUnreadListLiveData: LiveData<InfoResult<MessageSystemNewResponse>> = _messageSystemUnreadListLiveData

    private val _chatRoomListLiveData = MutableLiveData<InfoResult<List<MessageChatRoomResponse>>>()
    val chatRoomListLiveData: LiveData<InfoResult<List<MessageChatRoomResponse>>> = _chatRoomListLiveData
    private val _macroCategoriesReadLiveData = MutableLiveData<InfoResult<*>>()

    private val _sendMessageLiveData = MutableLiveData<InfoResult<MessageChatResponse>>()
    private val _singleChatRoomDetailLiveData = MutableLiveData<InfoResult<ChatRoomResponse>>()
    /**
     * Three separate holders for one room's messages, so an observer can tell the latest batch
     * apart from a page loaded from lastMessageId or from firstMessageId.
     */
    private val _newMessageList = MutableLiveData<InfoResult<List<MessageChatResponse>>>()
    private val _moreMessageList = MutableLiveData<InfoResult<List<MessageChatResponse>>>()
    private val _frontMessageList = MutableLiveData<InfoResult<List<MessageChatResponse>>>()

    fun getSendMessageLiveData(): LiveData<InfoResult<MessageChatResponse>> = _sendMessageLiveData
    fun getSingleChatRoomDetailLiveData(): LiveData<InfoResult<ChatRoomResponse>> = _singleChatRoomDetailLiveData
    fun getNewMessageList(): LiveData<InfoResult<List<MessageChatResponse>>> = _newMessageList
    fun getMoreMessageList(): LiveData<InfoResult<List<MessageChatResponse>>> = _moreMessageList
    fun getFrontMessageList(): LiveData<InfoResult<List<MessageChatResponse>>> = _frontMessageList

    /**
     * Cursor paging: a null lastId asks for the first page; each page holds up to 20 messages.
     * macroCategories may join several categories with commas.
     */
    fun macroCategoriesMessageList(category: MessageCategoryEnum, macroCategories: String, lastId: String?) {
        launch(_messageMacroCategoryMessageListLiveData) {
            // category goes to the server as its state value, and the page size is fixed here
            // rather than chosen by the caller.
            messageApi.macroCategoriesList(category.state, macroCategories, lastId, 20)
        }
    }

    fun messageFollowedUnReadList() {
        launch(_messageFollowedListLiveData) {
            messageApi.messageFollowedUnReadList()
        }
    }

    /**
     * On success the total goes to MessageTotalUnReadCountLiveData, which the tab badges observe.
     */
    fun messageUnRead() {
        launch(_messageUnReadLiveData) {
            // A null response throws NullPointerException inside the launch block. A successful
            // response with no data posts 0. postValue is used because it may be called off the
            // main thread.
            messageApi.messageUnRead()!!.apply {
                if (isSuccess) {
                    MessageTotalUnReadCountLiveData.postValue(data?.total ?: 0)
                }
            }
        }
    }

    fun messageSystemUnreadList() {
        launch(_messageSystemUnreadListLiveData) {
            messageApi.messageSystemUnreadList()
        }
    }

    /** lat goes to the server as the searchParam query. */
    fun chatRoomList(lat: String?) {
        launch(_chatRoomListLiveData) {
            messageApi.chatRoomList(lat)
        }
    }

    fun macroCategoriesRead(category: MessageCategoryEnum, macroCategories: String?) {
        launch(_macroCategoriesReadLiveData) {
            // category is sent as its state value; macroCategories may be null and is passed on as
            // it is.
            messageApi.macroCategoriesRead(category.state, macroCategories)
        }
    }

    fun sendMessage(roomId: String, content: String, type: MessageTypeEnum) {
        launch(_sendMessageLiveData) {
            // The message type and text go in the request body as a SendMessageRequest; the room
            // id is sent separately.
            messageApi.sendMessage(roomId, SendMessageRequest(type.type, content))
        }
    }

    /**
     * A known room is loaded by its id; otherwise the single chat room with customerId.
     */
    fun singleChatRoomDetail(customerId: String, roomId: String?) {
        launch(_singleChatRoomDetailLiveData) {
            // isNullOrEmpty sends both a null and an empty roomId, such as "", to the lookup by
            // customerId.
            if (roomId.isNullOrEmpty()) {
                messageApi.singleChatRoomByCustomerId(customerId)
            } else {
                messageApi.singleChatRoomByRoomId(roomId)
            }
        }
    }

    fun newMessageList(roomId: String, size: Int) {
        launch(_newMessageList) {
            messageApi.newMessageList(roomId, size)
        }
    }

    fun moreMessageList(roomId: String, lastMessageId: String?, size: Int) {
        launch(_moreMessageList) {
            // lastMessageId may be null and is passed to the server unchanged; size is the
            // caller's page size.
            messageApi.moreMessageList(roomId, lastMessageId, size)
        }
    }

    fun frontMessageList(roomId: String, firstMessageId: String?, size: Int) {
        launch(_frontMessageList) {
            // firstMessageId may also be null and goes to the server as it is.
            messageApi.frontMessageList(roomId, firstMessageId, size)
        }
    }
}
