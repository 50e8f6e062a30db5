/*
 * Bundles a phone number, a code and the new password for one request.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class ResetPasswordRequest(
    val phone: String,
    val code: String,
    val newPass: String
) : BaseRequest()
