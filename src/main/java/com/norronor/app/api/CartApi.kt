/*
 * Declares the Retrofit endpoints for reading and changing the purchase cart; each is a suspend
 * call whose reply is wrapped in InfoResult, with the payload type set per endpoint.
 */
package com.norronor.app.api

import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.requests.AddCartRequest
import com.norronor.category.api.requests.DeleteCartBatchRequest
import com.norronor.category.api.requests.UpdateCartRequest
import com.norronor.category.api.responses.PurchaseCart
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartApi {
    /**
     * Results are sorted by create_time with orderType 1 unless the caller passes other values;
     * pageNum and pageSize go straight into the query string.
     */
    @GET("client/dsPurchaseCart/page-list")
    suspend fun cartList(@Query("pageNum") pageNum: Int,
                         @Query("pageSize") pageSize: Int,
                         @Query("orderBy") orderBy: String = "create_time",
                         @Query("orderType") orderType: Int = 1): InfoResult<PageResponse<PurchaseCart>>

    @GET("client/dsPurchaseCart/nums")
    suspend fun cartNum(): InfoResult<Int>

    @DELETE("client/dsPurchaseCart/{cartId}")
    suspend fun deleteCart(@Path("cartId") cartId: String): InfoResult<*>

    @POST("client/dsPurchaseCart/add-cart")
    suspend fun addCart(@Body request: AddCartRequest): InfoResult<PurchaseCart>

    @PUT("client/dsPurchaseCart/update-cart/{cartId}")
    suspend fun updateCart(@Path("cartId") cartId: String, @Body request: UpdateCartRequest): InfoResult<PurchaseCart>

    @HTTP(method = "DELETE", path = "client/dsPurchaseCart/batch", hasBody = true)
    suspend fun deleteCartBatch(@Body request: DeleteCartBatchRequest): InfoResult<*>

}
