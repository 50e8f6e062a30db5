package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 批量删除购物车：要删除的 cartId 列表。
 */
data class DeleteCartBatchRequest(
    val cartIds: List<String>
) : BaseRequest()
