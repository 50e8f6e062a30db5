package com.norronor.app.api.responses

/**
 * Unread message count over all macro categories.
 */
data class MessageUnRead(
    val total: Int,
    val praise: Int,
    val comment: Int,
    val collect: Int,
    val followed: Int
)
