/*
 * Holds cart ids together with GoodsOrdersRequest specs; neither list is nullable.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class CartsOrdersRequest(
    val cartIds: List<String>,
    val specs: List<GoodsOrdersRequest>,
) : BaseRequest()
