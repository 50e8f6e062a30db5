package com.norronor.app.api.responses

/**
 * One message of a macro category list; dataId is the order or activity the message is about and
 * dataExtendJson the content piece it refers to.
 */
data class MessageMacroCategoryResponse(
    val id: String,
    val type: String?,
    val macroCategory: String?,
    val content: String?,
    val readFlag: Boolean,
    val dataId: String,
    val dataExtendJson: MessageExtendResponse?,
    val createTime: String?
)
