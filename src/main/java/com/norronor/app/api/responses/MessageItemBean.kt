package com.norronor.app.api.responses

/**
 * One row of the message centre: a notify category or a chat room, with its unread count.
 */
data class MessageItemBean(
    val notifyType: String?,
    val messageType: String?,
    val avatar: String?,
    var name: String?,
    val content: String?,
    val time: String?,
    val count: Int,
    val id: String? = null
)
