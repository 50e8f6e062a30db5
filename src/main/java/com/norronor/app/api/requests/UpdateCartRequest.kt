/*
 * Request payload carrying merchant, spec code and item number for a cart update; all required.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class UpdateCartRequest(
    val merchantId: String,
    val specCode: String,
    val number: Int
) : BaseRequest()
