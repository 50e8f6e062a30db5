/*
 * Pairs a phone number with a code to form a sign-in request.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class SignInRequest(
    val phone: String,
    val code: String
) : BaseRequest()
