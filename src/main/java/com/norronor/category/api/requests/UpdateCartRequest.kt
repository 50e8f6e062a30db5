package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * Same fields as AddCartRequest; number is the new quantity of the cart entry.
 */
data class UpdateCartRequest(
    val spec: String,
    val specCode: String,
    val goodsCode: String,
    val number: Int,
) : BaseRequest()
