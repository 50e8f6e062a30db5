package com.norronor.app.api.responses

/**
 * An activity in the list. A signUpQuota of -1 means no limit.
 */
data class ActionItemResponse(
    val id: String,
    val type: String?,
    val title: String?,
    val cover: String?,
    val location: String?,
    val beginTime: String?,
    val endTime: String?,
    val state: String?,
    val signUpQuota: Int,
    val signUpCnt: Int
)
