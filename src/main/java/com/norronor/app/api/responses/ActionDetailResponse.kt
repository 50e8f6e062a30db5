package com.norronor.app.api.responses

/**
 * An activity's detail: the list fields plus its pictures, its HTML introduction and whether the
 * user collected it.
 */
data class ActionDetailResponse(
    val id: String,
    val type: String?,
    val title: String?,
    val cover: String?,
    val pictures: List<String>?,
    val content: String?,
    val location: String?,
    val beginTime: String?,
    val endTime: String?,
    val state: String?,
    val signUpQuota: Int,
    val signUpCnt: Int,
    val collected: Boolean
)
