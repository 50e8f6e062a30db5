package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 加入购物车：商家、规格编码与数量。
 */
data class AddCartRequest(
    val merchantId: String,
    val specCode: String,
    val number: Int
) : BaseRequest()
