package com.motuofans.app.wxapi.bean

/**
 * WeChat sns/userinfo answer; names are WeChat's JSON keys, sex is 1 male, 2 female, 0 unknown.
 */
data class WxUserInfo(
    val openid: String,
    val unionid: String,
    val nickname: String?,
    val headimgurl: String?,
    val sex: Int,
    val country: String?,
    val province: String?,
    val city: String?
)
