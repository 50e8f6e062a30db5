/*
 * Collects profile fields into a BaseRequest, all eight as nullable Strings.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * City and province each come with a separate code field.
 */
data class PersonInfoRequest(
    val avatar: String?,
    val nickName: String?,
    val introduce: String?,
    val sex: String?,
    val city: String?,
    val cityCode: String?,
    val province: String?,
    val provinceCode: String?
) : BaseRequest()
