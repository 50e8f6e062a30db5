package com.norronor.app.api.responses

/**
 * The signed-in user; token authorises later calls.
 */
data class UserInfo(
    val id: String?,
    val token: String?,
    val nickName: String?,
    val phone: String?,
    val avatar: String?,
    val imUserId: String?,
    val teamId: String?
)
