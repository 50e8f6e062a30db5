package com.norronor.category.api;

import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.requests.CancelOrderRequest;
import com.norronor.category.api.requests.CartsOrdersRequest;
import com.norronor.category.api.requests.CreateOrderRequest;
import com.norronor.category.api.requests.GoodsOrdersRequest;
import com.norronor.category.api.responses.Order;
import com.norronor.category.api.responses.OrderDetail;
import com.norronor.category.api.responses.OrderPreview;
import com.norronor.category.api.responses.OrderStateCount;
import com.norronor.category.api.responses.PrePay;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商品订单相关
 */
public interface OrderApi {

    /**
     * Preview Order 商品订单预览
     * Preview Order
     */
    @POST("api/mall/settlement/{type}/goods-direct-pre-calculate")
    Object preview(@Path("type") String type,
                   @Body GoodsOrdersRequest body,
                   Continuation<? super InfoResult<OrderPreview>> continuation);

    /**
     * Preview Order 购物车下单商品预览
     * Preview Car Order
     */
    @POST("api/mall/settlement/{type}/shopping-cart-direct-pre-calculate")
    Object shoppingCartPreview(@Path("type") String type,
                   @Body CartsOrdersRequest body,
                   Continuation<? super InfoResult<OrderPreview>> continuation);

    /**
     * Create Order 商品订单下单（直接购买商品下单）
     */
    @POST("api/mall/settlement/{type}/goods-direct")
    Object create(@Path("type") String type,
                  @Body CreateOrderRequest body,
                  Continuation<? super InfoResult<Order>> continuation);

    /**
     * Create Order 购物车下单（购物车购买商品下单）
     */
    @POST("api/mall/settlement/{type}/shopping-cart-direct")
    Object shoppingCartCreate(@Path("type") String type,
                              @Body CreateOrderRequest body,
                              Continuation<? super InfoResult<Order>> continuation);

    /**
     * Order Detail 商品订单详情
     */
    @GET("api/personal/order/{orderId}")
    Object detail(@Path("orderId") String orderId,
                  Continuation<? super InfoResult<OrderDetail>> continuation);

    /**
     * Order Cancel 商品订单取消
     */
    @PUT("api/personal/order/cancel")
    Object cancel(@Body CancelOrderRequest body,
                  Continuation<? super InfoResult<Boolean>> continuation);

    /**
     * Order Receive 确认收货
     */
    @PUT("api/personal/order/signed/{id}")
    Object receive(@Path("id") String id,
                   Continuation<? super InfoResult<?>> continuation);

    /**
     * Order Pay 订单支付
     */
    @POST("mall/order/{type}/{orderId}/prepay/{payType}")
    Object orderPay(@Path("type") String type,
                    @Path("orderId") String orderId,
                    @Path("payType") String payType,
                    Continuation<? super InfoResult<PrePay>> continuation);

    /**
     * Order Pay 积分订单支付
     */
    @POST("mall/order/{type}/{orderId}/pay")
    Object integralOrderPay(@Path("type") String type,
                            @Path("orderId") String orderId,
                            Continuation<? super InfoResult<?>> continuation);

    /**
     * Order State Count 状态_数量
     */
    @GET("api/personal/order/order-state-count")
    Object orderStateCount(Continuation<? super InfoResult<OrderStateCount>> continuation);

    /**
     * Order list 商品订单分页列表
     */
    @GET("api/personal/order/page-list")
    Object list(@Query("state") String state,
                @Query("pageNum") int pageNum,
                @Query("pageSize") int pageSize,
                Continuation<? super InfoResult<PageResponse<Order>>> continuation);

}
