package com.norronor.app.api.responses

/**
 * The newest unread message of each system category, one message-centre row each.
 */
class MessageSystemNewResponse(val list: List<MessageItemBean>?)
