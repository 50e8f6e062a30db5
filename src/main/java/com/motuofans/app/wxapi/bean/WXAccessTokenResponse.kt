package com.motuofans.app.wxapi.bean

/**
 * WeChat OAuth answer to sns/oauth2/access_token; names are WeChat's JSON keys.
 */
data class WXAccessTokenResponse(
    val access_token: String?,
    val openid: String?
)
