/*
 * Pairs a message type string with its content; both fields are required non-null strings.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class SendMessageRequest(
    val type: String,
    val content: String
) : BaseRequest()
