/*
 * Request payload for a travel comment: text content, publish place and coordinates, plus optional
 * attachment lists.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * Only cover, topics, ats and pictures have defaults; every other field must be passed, even as
 * null.
 */
data class TravelCommentRequest(
    val cover: String? = null,
    val publishPlace: String?,
    val publishLocation: String?,
    val publishLongitude: Double?,
    val publishLatitude: Double?,
    val content: String?,
    val topics: List<String>? = null,
    val ats: List<String>? = null,
    val pictures: List<String>? = null,
) : BaseRequest()
