/*
 * Wraps the single non-null customer id to follow in a BaseRequest.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class FollowRequest(
    val followCustomerId: String,
) : BaseRequest()
