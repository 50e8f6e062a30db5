package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 改密字段（没有 confirmNewPass，只有 oldPass / newPass）。
 */
data class ChangePasswordRequest(
    val oldPass: String,
    val newPass: String
) : BaseRequest()
