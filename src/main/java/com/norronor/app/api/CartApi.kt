package com.norronor.app.api

import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.requests.AddCartRequest
import com.norronor.category.api.requests.DeleteCartBatchRequest
import com.norronor.category.api.requests.UpdateCartRequest
import com.norronor.category.api.responses.PurchaseCart
import v.i0.a
import v.i0.b
import v.i0.e_2
import v.i0.g_2
import v.i0.m_2
import v.i0.n_2
import v.i0.q_2
import v.i0.r_2

interface CartApi {
    /**
     * With the default arguments, results are sorted by create_time using orderType 1.
     */
    @e_2("client/dsPurchaseCart/page-list")
    suspend fun cartList(@r_2("pageNum") pageNum: Int,
                         @r_2("pageSize") pageSize: Int,
                         @r_2("orderBy") orderBy: String = "create_time",
                         @r_2("orderType") orderType: Int = 1): InfoResult<PageResponse<PurchaseCart>>

    @e_2("client/dsPurchaseCart/nums")
    suspend fun cartNum(): InfoResult<Int>

    /**
     * cartId is substituted into the {cartId} path segment.
     */
    @b("client/dsPurchaseCart/{cartId}")
    suspend fun deleteCart(@q_2("cartId") cartId: String): InfoResult<*>

    @m_2("client/dsPurchaseCart/add-cart")
    suspend fun addCart(@a request: AddCartRequest): InfoResult<PurchaseCart>

    @n_2("client/dsPurchaseCart/update-cart/{cartId}")
    suspend fun updateCart(@q_2("cartId") cartId: String, @a request: UpdateCartRequest): InfoResult<PurchaseCart>

    /**
     * This DELETE carries a request body, so it uses the generic form with hasBody = true.
     */
    @g_2(method = "DELETE", path = "client/dsPurchaseCart/batch", hasBody = true)
    suspend fun deleteCartBatch(@a request: DeleteCartBatchRequest): InfoResult<*>

}
