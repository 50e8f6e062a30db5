/*
 * Describes a post: two required type strings and visibility and publish flags, plus optional
 * title, content, cover, place, coordinates and lists.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * Only travelsType, materialType, isPublic and published are non-null; every other field,
 * including each list, may be null.
 */
data class ShortTextRequest (
    val travelsType: String,
    val materialType: String,
    val title: String?,
    val content: String?,
    val cover: String?,
    val isPublic: Boolean,
    val published: Boolean,
    val publishLocation: String?,
    val publishLongitude: Double?,
    val publishLatitude: Double?,
    val publishPlace: String?,
    val topics: List<String>?,
    val ats: List<String>?,
    val goods: List<String>?,
    val pictures: List<String>?,
    val videos: List<String>?
) : BaseRequest()
