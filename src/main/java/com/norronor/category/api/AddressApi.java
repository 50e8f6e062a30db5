package com.norronor.category.api;

import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.requests.AddAddressRequest;
import com.norronor.category.api.responses.AddressInfo;

import l.o.Continuation;

import v.i0.Body;
import v.i0.DELETE;
import v.i0.GET;
import v.i0.POST;
import v.i0.PUT;
import v.i0.Path;
import v.i0.Query;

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
