/*
 * Fields for cancelling the order orderId; cancelReason may be null.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class CancelOrderRequest(
    val orderId: String,
    val cancelReason: String?
) : BaseRequest()
