/*
 * Login request payload filled from WeChat account data; openid, unionid and code are required
 * non-null strings.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * No field has a default, so uid, profile fields and phone must be passed explicitly, even as
 * null.
 */
data class WechatLoginRequest(
    val openid: String,
    val unionid: String,
    val uid: String?,
    val code: String,
    val nickName: String?,
    val avatar: String?,
    val sex: String?,
    val country: String?,
    val province: String?,
    val city: String?,
    val phone: String?,
) : BaseRequest()
