package com.norronor.category.api;

import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.requests.AddAddressRequest;
import com.norronor.category.api.responses.AddressInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 收货地址
 */
public interface AddressApi {

    /**
     * 收货地址列表，分页
     */
    @GET("api/personal/address/list")
    Object list(@Query("pageNum") int pageNum,
                @Query("pageSize") int pageSize,
                Continuation<? super InfoResult<PageResponse<AddressInfo>>> continuation);

    /**
     * 添加收货地址
     */
    @POST("api/personal/address")
    Object add(@Body AddAddressRequest body,
               Continuation<? super InfoResult<?>> continuation);

    /**
     * 查看收货地址
     */
    @GET("api/personal/address/{addressId}")
    Object detail(@Path("addressId") String addressId,
                  Continuation<? super InfoResult<AddressInfo>> continuation);

    /**
     * 删除收货地址
     */
    @DELETE("api/personal/address/{addressId}")
    Object delete(@Path("addressId") String addressId,
                  Continuation<? super InfoResult<?>> continuation);

    /**
     * 修改收货地址
     */
    @PUT("api/personal/address/{addressId}")
    Object update(@Path("addressId") String addressId,
                  @Body AddAddressRequest body,
                  Continuation<? super InfoResult<?>> continuation);

    /**
     * 获取默认收货地址
     */
    @GET("api/personal/address/default")
    Object default_(Continuation<? super InfoResult<AddressInfo>> continuation);

}
