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

import l.o.c;

import v.i0.a;
import v.i0.e_2;
import v.i0.l_2;
import v.i0.m_2;
import v.i0.n_2;
import v.i0.q_2;
import v.i0.r_2;

/**
 * Retrofit service for login, account and personal centre calls; every method suspends through the
 * trailing continuation.
 */
public interface AuthApi {

    /**
     * The phone number goes in the query string; the response type is left raw.
     */
    @m_2("api/auth/send-code")
    Object sendCode(@r_2("phone") String mobile,
                    c<? super InfoResult> continuation);

    @m_2("api/auth/phone-login")
    Object signIn(@a SignInRequest signInRequest,
                  c<? super InfoResult<UserInfo>> continuation);

    @m_2("api/auth/wechat-login")
    Object wechatLogin(@a WechatLoginRequest signInRequest,
                       c<? super InfoResult<UserInfo>> continuation);

    /**
     * Uses the same request type as phone login to attach a phone number after WeChat login.
     */
    @m_2("api/auth/wechat-save-phone")
    Object wechatBindPhone(@a SignInRequest signInRequest,
                  c<? super InfoResult<UserInfo>> continuation);

    @e_2("api/auth/userInfo")
    Object userInfo(c<? super InfoResult<UserInfo>> continuation);


    /**
     * 获取会员价格
     */
    @e_2("api/personal/vip/price/list")
    Object priceList(c<? super InfoResult<List<VipPrice>>> continuation);


    /**
     * All filters, including limit, are strings; null ones are dropped from the query.
     */
    @e_2("api/ranking/{type}/list")
    Object rankingList(@q_2("type") String type,
                       @r_2("provinceCode") String provinceCode,
                       @r_2("cityCode") String cityCode,
                       @r_2("regionCode") String regionCode,
                       @r_2("limit") String limit,
                       c<? super InfoResult<List<RankResponse>>> continuation);

    /**
     * Ranking of the current user only, filtered by province and city but not region.
     */
    @e_2("api/ranking/{type}/personal")
    Object rankingPerson(@q_2("type") String type,
                         @r_2("provinceCode") String provinceCode,
                         @r_2("cityCode") String cityCode,
                         c<? super InfoResult<RankResponse>> continuation);

    /**
     * 获取预支付订单
     */
    @m_2("api/personal/vip/prepay/{priceId}")
    Object prePay(@q_2("priceId") String priceId,
                  @r_2("payType") int payType,
                  c<? super InfoResult<PrePay>> continuation);

    /**
     * 反馈建议
     */
    @m_2("api/personal/feedback")
    Object feedback(@a FeedbackRequest feedbackRequest,
                    c<? super InfoResult<?>> continuation);


    @e_2("api/personal/center")
    Object personCenterInfo(c<? super InfoResult<PersonalCenterInfo>> continuation);


    /**
     * PATCH on a client path, unlike the api paths elsewhere; avatar is passed as a query value.
     */
    @l_2("client/personal/distributor/avatar")
    Object updateAvatar(@r_2("avatar") String avatar,
                        c<? super InfoResult<?>> continuation);

    /**
     * userId selects whose homepage is returned.
     */
    @e_2("api/personal/homepage")
    Object personalHomePage(@r_2("userId") String userId,
                        c<? super InfoResult<PersonalHomePageInfo>> continuation);

    //原手机号验证发送验证码
    @m_2("api/personal/account/security/send-code/original-mobile")
    Object originalMobileSendCode(c<? super InfoResult<?>> continuation);

    //原手机号验证
    @m_2("api/personal/account/security/check/original-mobile")
    Object originalMobileCheckCode(@a CheckOriginMobileCodeRequest request,
                                   c<? super InfoResult<?>> continuation);

    //新手机号发送验证码
    @m_2("api/personal/account/security/send-code")
    Object newMobileSendCode(@a MobileSendCodeRequest request,
                             c<? super InfoResult<?>> continuation);

    //修改手机号
    @n_2("api/personal/account/security/update-mobile")
    Object updateMobile(@a UpdatePhoneRequest request,
                             c<? super InfoResult<?>> continuation);

    //重置密码发送验证码
    @m_2("api/personal/account/security/send-code/reset-password")
    Object resetPasswordSendCode(@a MobileSendCodeRequest request,
                             c<? super InfoResult<?>> continuation);

    //重置密码
    @n_2("api/personal/account/security/reset-password")
    Object resetPassword(@a ResetPasswordRequest request,
                             c<? super InfoResult<?>> continuation);

    //修改密码
    @n_2("api/personal/account/security/change-password")
    Object changePassword(@a ChangePasswordRequest request,
                                 c<? super InfoResult<?>> continuation);

    //注销原因
    @e_2("api/personal/account/cancel/reasons")
    Object getCancelReasons(c<? super InfoResult<List<String>>> continuation);

    //注销发送验证码
    @m_2("api/personal/account/cancel/send-code")
    Object cancelSendCode(c<? super InfoResult<?>> continuation);

    //注销申请
    @m_2("api/personal/account/cancel/apply")
    Object cancelApply(@a CancelApplyRequest request,
                                c<? super InfoResult<String>> continuation);


}
