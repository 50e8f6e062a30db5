package com.norronor.category.api;

import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.responses.IntegralAuthInfo;
import com.norronor.category.api.responses.IntegralExchangeResponse;
import com.norronor.category.api.responses.IntegralPageResponse;
import com.norronor.category.api.responses.IntegralResponse;
import com.norronor.category.api.responses.IntegralSummary;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的积分
 */
public interface IntegralAuthApi {

    /**
     * 会员中心信息
     */
    @GET("api/personal/center")
    Object personCenterInfo(Continuation<? super InfoResult<IntegralAuthInfo>> continuation);

    /**
     * 积分摘要
     */
    @GET("api/personal/integral-summary")
    Object integralSummary(@Query("month") String month,
                           Continuation<? super InfoResult<IntegralSummary>> continuation);

    /**
     * 积分订单列表
     */
    @GET("api/personal/integral-order-list")
    Object integralOrderList(@Query("lastId") String lastId,
                             @Query("limit") int limit,
                             Continuation<? super InfoResult<IntegralPageResponse<IntegralExchangeResponse>>> continuation);

    /**
     * 积分流水列表
     */
    @GET("api/personal/integral-stream")
    Object integralStream(@Query("lastId") String lastId,
                          @Query("type") String type,
                          @Query("month") String month,
                          @Query("limit") int limit,
                          Continuation<? super InfoResult<IntegralPageResponse<IntegralResponse>>> continuation);

    /**
     * 积分月列表
     */
    @GET("api/personal/integral-month")
    Object integralMonth(Continuation<? super InfoResult<List<String>>> continuation);

}
