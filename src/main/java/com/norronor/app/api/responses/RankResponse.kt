package com.norronor.app.api.responses

/**
 * One entry of a ranking; grade is the place (0 when unranked), ranking the value ranked by.
 */
data class RankResponse(
    val avatar: String?,
    val nickName: String?,
    val phone: String?,
    val ranking: String?,
    val grade: Int
)
