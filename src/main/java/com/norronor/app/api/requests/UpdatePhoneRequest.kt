/*
 * Request payload pairing a phone number with a code; both fields are non-null.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class UpdatePhoneRequest(
    val phone: String,
    val code: String
) : BaseRequest()
