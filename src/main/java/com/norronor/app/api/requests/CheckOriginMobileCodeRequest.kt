package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 验证原手机码。
 */
data class CheckOriginMobileCodeRequest(
    val code: String
) : BaseRequest()
