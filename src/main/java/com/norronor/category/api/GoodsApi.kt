/*
 * Retrofit interface for the goods, brand, category and home page endpoints, called from
 * coroutines since every method suspends, with each result wrapped in InfoResult. goodsList,
 * categoryTree and goodsCategoryDetail take the whole request address from the caller through
 * @Url, so the caller picks the endpoint; the others use fixed relative paths. Retrofit leaves out
 * any query parameter whose value is null, so the optional goodsList filters and a null parentId
 * are simply not sent.
 */
package com.norronor.category.api

import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.responses.Brand
import com.norronor.category.api.responses.Category
import com.norronor.category.api.responses.Goods
import com.norronor.category.api.responses.GoodsDetail
import com.norronor.category.api.responses.HomeInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 商品分类: categoryTree
 * goodsList 商品列表
 */
interface GoodsApi {

    // 获取商品列表
    @GET
    suspend fun goodsList(
        @Url url: String,
        @Query("goodsName") goodsName: String?,
        @Query("brandIds") brandIds: String?,
        @Query("microCategoryId") microCategoryId: String?,
        @Query("lowSalesPrice") lowSalesPrice: String?,
        @Query("tallSalesPrice") tallSalesPrice: String?,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Goods>>


    /**
     * 品牌列表
     */
    // 品牌列表
    @GET("client/{mallType}/brand/dropdown")
    suspend fun brandList(@Path("mallType") mallType: String): InfoResult<List<Brand>>

    /**
     * 获取分类信息
     */
    @GET
    suspend fun categoryTree(
        @Url url: String,
        @Query("level") level: String = "2",
        @Query("parentId") parentId: String? = null
    ): InfoResult<List<Category>>

    /**
     * The caller supplies the full address, and the response is parsed as GoodsDetail, the same
     * type goodsDetail returns.
     */
    @GET
    suspend fun goodsCategoryDetail(@Url url: String): InfoResult<GoodsDetail>

    /**
     * Fixed path with no parameters; returns the home page data as HomeInfo.
     */
    @GET("client/home-page/index")
    suspend fun home(): InfoResult<HomeInfo>

    /**
     * 商品详情
     */
    @GET("client/wholesales/goods/{goodsId}")
    suspend fun goodsDetail(@Path("goodsId") goodsId: String): InfoResult<GoodsDetail>

}
