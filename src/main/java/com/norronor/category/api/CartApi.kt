package com.norronor.category.api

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

/**
 * 关于采购车:
 *  addCart 为添加采购车商品
 *  deleteCartBatch, 批量删除采购车
 *  updateCart 为 修改采购车商品
 */
interface CartApi {

    /**
     * 获取采购车的商品数量
     */
    @GET("customer/shopcart/{type}/nums")
    suspend fun cartNum(@Path("type") type: String): InfoResult<Int>

    /**
     * 添加采购车
     */
    @POST("customer/shopcart/{type}")
    suspend fun addCart(@Path("type") type: String, @Body request: AddCartRequest): InfoResult<*>

    /**
     * 跟新采购车商品
     */
    @PUT("customer/shopcart/{type}/{cartId}")
    suspend fun updateCart(
        @Path("type") type: String,
        @Path("cartId") cartId: String,
        @Body request: UpdateCartRequest
    ): InfoResult<*>


    /**
     * 批量删除采购车商品
     */
    // 批量删除
    @HTTP(method = "DELETE", path = "customer/shopcart/{type}/batch", hasBody = true)
    suspend fun deleteCartBatch(
        @Path("type") type: String,
        @Body body: DeleteCartBatchRequest
    ): InfoResult<*>

    /**
     * 删除采购车的数据
     */
    @DELETE("client/dsPurchaseCart/{cartId}")
    suspend fun deleteCart(@Path("cartId") cartId: String): InfoResult<*>

    /**
     * 获取采购车分页列表
     */
    @GET("customer/shopcart/{type}/list")
    suspend fun cartList(
        @Path("type") type: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String = "create_time",
        @Query("orderType") orderType: Int = 1
    ): InfoResult<PageResponse<PurchaseCart>>

}
