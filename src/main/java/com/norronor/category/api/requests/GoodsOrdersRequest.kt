package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * One spec of one goods and its quantity, ordered directly or as part of a cart order.
 */
data class GoodsOrdersRequest(
    val goodsCode: String,
    val specCode: String,
    val number: Int,
) : BaseRequest()
