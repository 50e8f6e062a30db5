package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 活动报名提交。
 */
data class ActionSignUpRequest(
    val signUpFullName: String,
    val signUpPhone: String,
    val code: String
) : BaseRequest()
