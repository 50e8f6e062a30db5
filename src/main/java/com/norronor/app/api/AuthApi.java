/*
 * Declares the Retrofit endpoints for sign-in, the user profile, rankings, membership payment,
 * feedback and account security. Each method is a Kotlin suspend function seen from Java: it takes
 * a Continuation, returns Object and delivers an InfoResult. The security group pairs code-sending
 * calls with verify or update calls for changing the mobile number, resetting or changing the
 * password, and cancelling the account.
 */
package com.norronor.app.api;

import com.norronor.app.api.requests.CancelApplyRequest;
import com.norronor.app.api.requests.ChangePasswordRequest;
import com.norronor.app.api.requests.CheckOriginMobileCodeRequest;
import com.norronor.app.api.requests.MobileSendCodeRequest;
import com.norronor.app.api.requests.ResetPasswordRequest;
import com.norronor.app.api.requests.SignInRequest;
import com.norronor.app.api.requests.UpdatePhoneRequest;
import com.norronor.app.api.requests.WechatLoginRequest;
import com.norronor.app.api.responses.FeedbackRequest;
import com.norronor.app.api.responses.PersonalCenterInfo;
import com.norronor.app.api.responses.PersonalHomePageInfo;
import com.norronor.app.api.responses.RankResponse;
import com.norronor.app.api.responses.UserInfo;
import com.norronor.app.api.responses.VipPrice;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.responses.PrePay;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path is relative, so Retrofit resolves it against the base URL of the Retrofit instance
 * that creates this interface.
 */
public interface AuthApi {

    /**
     * Uses InfoResult with no type argument, so no payload type is declared for the reply.
     */
    @POST("api/auth/send-code")
    Object sendCode(@Query("phone") String mobile,
                    Continuation<? super InfoResult> continuation);

    @POST("api/auth/phone-login")
    Object signIn(@Body SignInRequest signInRequest,
                  Continuation<? super InfoResult<UserInfo>> continuation);

    /**
     * Phone login and this login both reply with UserInfo, so a caller can handle either result
     * the same way.
     */
    @POST("api/auth/wechat-login")
    Object wechatLogin(@Body WechatLoginRequest signInRequest,
                       Continuation<? super InfoResult<UserInfo>> continuation);

    /**
     * Reuses SignInRequest as its body, the same type that phone login sends.
     */
    @POST("api/auth/wechat-save-phone")
    Object wechatBindPhone(@Body SignInRequest signInRequest,
                  Continuation<? super InfoResult<UserInfo>> continuation);

    /**
     * Takes no arguments; no parameter here selects which user is returned.
     */
    @GET("api/auth/userInfo")
    Object userInfo(Continuation<? super InfoResult<UserInfo>> continuation);


    /**
     * 获取会员价格
     */
    @GET("api/personal/vip/price/list")
    Object priceList(Continuation<? super InfoResult<List<VipPrice>>> continuation);


    /**
     * The ranking type fills the path. limit is a String here, and Retrofit drops any null region,
     * city, province or limit argument from the query.
     */
    @GET("api/ranking/{type}/list")
    Object rankingList(@Path("type") String type,
                       @Query("provinceCode") String provinceCode,
                       @Query("cityCode") String cityCode,
                       @Query("regionCode") String regionCode,
                       @Query("limit") String limit,
                       Continuation<? super InfoResult<List<RankResponse>>> continuation);

    /**
     * Takes only province and city codes, with no region or limit, and returns a single
     * RankResponse rather than a list.
     */
    @GET("api/ranking/{type}/personal")
    Object rankingPerson(@Path("type") String type,
                         @Query("provinceCode") String provinceCode,
                         @Query("cityCode") String cityCode,
                         Continuation<? super InfoResult<RankResponse>> continuation);

    /**
     * 获取预支付订单
     */
    @POST("api/personal/vip/prepay/{priceId}")
    Object prePay(@Path("priceId") String priceId,
                  @Query("payType") int payType,
                  Continuation<? super InfoResult<PrePay>> continuation);

    /**
     * 反馈建议
     */
    @POST("api/personal/feedback")
    Object feedback(@Body FeedbackRequest feedbackRequest,
                    Continuation<? super InfoResult<?>> continuation);


    /**
     * Takes no user id, unlike the home page call below, and returns PersonalCenterInfo.
     */
    @GET("api/personal/center")
    Object personCenterInfo(Continuation<? super InfoResult<PersonalCenterInfo>> continuation);


    /**
     * PATCH under a client/ prefix rather than api/, with the avatar value sent as a query
     * parameter instead of a body.
     */
    @PATCH("client/personal/distributor/avatar")
    Object updateAvatar(@Query("avatar") String avatar,
                        Continuation<? super InfoResult<?>> continuation);

    /**
     * userId is a query parameter, so passing null drops it from the request.
     */
    @GET("api/personal/homepage")
    Object personalHomePage(@Query("userId") String userId,
                        Continuation<? super InfoResult<PersonalHomePageInfo>> continuation);

    //原手机号验证发送验证码
    @POST("api/personal/account/security/send-code/original-mobile")
    Object originalMobileSendCode(Continuation<? super InfoResult<?>> continuation);

    //原手机号验证
    @POST("api/personal/account/security/check/original-mobile")
    Object originalMobileCheckCode(@Body CheckOriginMobileCodeRequest request,
                                   Continuation<? super InfoResult<?>> continuation);

    //新手机号发送验证码
    @POST("api/personal/account/security/send-code")
    Object newMobileSendCode(@Body MobileSendCodeRequest request,
                             Continuation<? super InfoResult<?>> continuation);

    //修改手机号
    @PUT("api/personal/account/security/update-mobile")
    Object updateMobile(@Body UpdatePhoneRequest request,
                             Continuation<? super InfoResult<?>> continuation);

    //重置密码发送验证码
    @POST("api/personal/account/security/send-code/reset-password")
    Object resetPasswordSendCode(@Body MobileSendCodeRequest request,
                             Continuation<? super InfoResult<?>> continuation);

    //重置密码
    @PUT("api/personal/account/security/reset-password")
    Object resetPassword(@Body ResetPasswordRequest request,
                             Continuation<? super InfoResult<?>> continuation);

    //修改密码
    @PUT("api/personal/account/security/change-password")
    Object changePassword(@Body ChangePasswordRequest request,
                                 Continuation<? super InfoResult<?>> continuation);

    //注销原因
    @GET("api/personal/account/cancel/reasons")
    Object getCancelReasons(Continuation<? super InfoResult<List<String>>> continuation);

    //注销发送验证码
    @POST("api/personal/account/cancel/send-code")
    Object cancelSendCode(Continuation<? super InfoResult<?>> continuation);

    //注销申请
    @POST("api/personal/account/cancel/apply")
    Object cancelApply(@Body CancelApplyRequest request,
                                Continuation<? super InfoResult<String>> continuation);


}
