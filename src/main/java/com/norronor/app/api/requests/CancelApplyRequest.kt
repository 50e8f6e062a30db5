package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 取消申请：原因与验证码。
 */
data class CancelApplyRequest(
    val reason: String,
    val code: String
) : BaseRequest()
