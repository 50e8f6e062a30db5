/*
 * Wraps the remote account endpoints in AuthApi: code and WeChat login, profile, membership
 * pricing and prepay, feedback, account deletion, phone change, password change and reset, and
 * rankings. Each public method hands a block to the inherited launch helper together with a
 * private MutableLiveData, and the block returns the InfoResult from AuthApi; callers observe the
 * matching read-only LiveData property. The login flows first write the returned token into
 * YMSharedPreferenceManager and then call saveUserInfo. saveUserInfo mirrors the profile into
 * LocalStorage and posts to the app-wide observables, and logout undoes the login state. signIn
 * and userInfo share one LiveData, so observers of userInfoLiveData receive results from both.
 */
package com.norronor.app.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norronor.app.api.AuthApi
import com.norronor.app.api.requests.CancelApplyRequest
import com.norronor.app.api.requests.ChangePasswordRequest
import com.norronor.app.api.requests.CheckOriginMobileCodeRequest
import com.norronor.app.api.requests.MobileSendCodeRequest
import com.norronor.app.api.requests.ResetPasswordRequest
import com.norronor.app.api.requests.SignInRequest
import com.norronor.app.api.requests.UpdatePhoneRequest
import com.norronor.app.api.requests.WechatLoginRequest
import com.norronor.app.api.responses.FeedbackRequest
import com.norronor.app.api.responses.PersonalCenterInfo
import com.norronor.app.api.responses.PersonalHomePageInfo
import com.norronor.app.api.responses.RankResponse
import com.norronor.app.api.responses.UserInfo
import com.norronor.app.api.responses.VipPrice
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.observable.AccountDeleteApplyLiveData
import com.norronor.app.model.observable.LoggedInLiveData
import com.norronor.app.model.observable.LoginOutLiveData
import com.norronor.app.model.observable.NotifyBindMqttLiveData
import com.norronor.category.api.responses.PrePay
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.library_amap.common.OpenSdkConstants
import com.norronor.library_amap.service.MapService
import com.norronor.util.YMSharedPreferenceManager

/**
 * Holds no state beyond the lazily created API and one private MutableLiveData per request type;
 * each public LiveData field is the same object as its private counterpart, typed read-only.
 */
class AuthModel : AppModel() {

    /**
     * Built through the inherited create on first access, so no API instance exists until some
     * request method runs.
     */
    private val authApi by lazy {
        create(AuthApi::class.java)
    }

    /**
     * Does nothing for a null result. On success it marks the app logged in, stores each profile
     * field under its own key plus the whole UserInfo as JSON, then posts to the MQTT-binding and
     * logged-in observables. On failure it clears the stored token and resets the map service's
     * network header.
     */
    private fun saveUserInfo(result: InfoResult<UserInfo>?) {
        if (result != null) {
            if (result.isSuccess) {
                AppConstants.setLoggedIn(true)
                LocalStorage.putString("key_nick_name", result.data?.nickName)
                LocalStorage.putString("key_user_id", result.data?.id)
                LocalStorage.putString("key_phone", result.data?.phone)
                LocalStorage.putString("key_avatar", result.data?.avatar)
                LocalStorage.putString("key_im_user_id", result.data?.imUserId)
                LocalStorage.putString("key_team_id", result.data?.teamId)
                LocalStorage.toJson("key_user_info", result.data!!)
                // Both posts come after all the LocalStorage writes, so they fire only once the
                // stored profile is complete.
                NotifyBindMqttLiveData.postValue(true)
                LoggedInLiveData.postValue(true)
            } else {
                // Callers write the token just before calling here, so this removal takes back the
                // empty or stale token that a failed login would otherwise leave behind.
                YMSharedPreferenceManager.getInstance().remove(OpenSdkConstants.KEY_APP_TOKEN)
                MapService.resetNetworkHeader()
                AppConstants.setLoggedIn(false)
            }
        }
    }

    private val _sendCodeLiveData = MutableLiveData<InfoResult<Any>>()

    /**
     * 发送验证码
     * @param phone String 手机号
     */
    fun sendCode(phone: String) {
        // Returns the raw result unchanged; nothing is stored locally.
        launch(_sendCodeLiveData) {
            return@launch authApi.sendCode(phone)
        }
    }

    val sendCodeLiveData: LiveData<InfoResult<Any>> = _sendCodeLiveData


    private val _userInfoLiveData = MutableLiveData<InfoResult<UserInfo>>()

    /**
     * @param phone String
     * @param code String
     */
    fun signIn(phone: String, code: String) {
        // The token is stored before saveUserInfo runs, and it becomes an empty string when data
        // is null. For example, a failed sign-in with null data first stores "" and then
        // saveUserInfo removes it again.
        launch(_userInfoLiveData) {
            val result = authApi.signIn(SignInRequest(phone, code))
            YMSharedPreferenceManager.getInstance()
                .putString(OpenSdkConstants.KEY_APP_TOKEN, result.data?.token ?: "")
            saveUserInfo(result)
            result
        }
    }

    val userInfoLiveData: LiveData<InfoResult<UserInfo>> = _userInfoLiveData


    private val _wechatInfoLiveData = MutableLiveData<InfoResult<UserInfo>>()

    val wechatInfoLiveData: LiveData<InfoResult<UserInfo>> = _wechatInfoLiveData

    /**
     * 微信登录
     */
    fun wechatLogin(body: WechatLoginRequest) {
        // The token is always written, but saveUserInfo runs only when the returned phone is
        // non-empty. For an account with no bound phone, neither the success path nor the failure
        // cleanup runs: the token stays stored and the logged-in flag is not set until
        // wechatBindPhone succeeds.
        launch(_wechatInfoLiveData) {
            val result = authApi.wechatLogin(body)
            YMSharedPreferenceManager.getInstance()
                .putString(OpenSdkConstants.KEY_APP_TOKEN, result.data?.token ?: "")
            if (!TextUtils.isEmpty(result.data?.phone)) {
                saveUserInfo(result)
            }
            result
        }
    }

    private val _wechatBindPhoneLiveData = MutableLiveData<InfoResult<UserInfo>>()

    /**
     * Same sequence as signIn (store the token, then saveUserInfo unconditionally), but against
     * the WeChat bind endpoint and with its own LiveData.
     */
    fun wechatBindPhone(phone: String, code: String) {
        launch(_wechatBindPhoneLiveData) {
            val result = authApi.wechatBindPhone(SignInRequest(phone, code))
            YMSharedPreferenceManager.getInstance()
                .putString(OpenSdkConstants.KEY_APP_TOKEN, result.data?.token ?: "")
            saveUserInfo(result)
            result
        }
    }

    val wechatBindPhoneLiveData: LiveData<InfoResult<UserInfo>> = _wechatBindPhoneLiveData


    /**
     * Posts into the same LiveData as signIn and writes no token. A result whose phone is empty is
     * passed through without touching the login state.
     */
    fun userInfo() {
        launch(_userInfoLiveData) {
            val result = authApi.userInfo()
            if (!TextUtils.isEmpty(result.data?.phone)) {
                saveUserInfo(result)
            }
            result
        }
    }

    private val _personInfoLiveData = MutableLiveData<InfoResult<PersonalCenterInfo>>()

    val personInfoLiveData: LiveData<InfoResult<PersonalCenterInfo>> = _personInfoLiveData

    /**
     * 个人中心
     */
    fun personCenterInfo() {
        // Overwrites the stored avatar and nickname with whatever the response holds, null fields
        // included, without checking isSuccess.
        launch(_personInfoLiveData) {
            val result = authApi.personCenterInfo()
            LocalStorage.putString("key_avatar", result.data?.avatar)
            LocalStorage.putString("key_nick_name", result.data?.nickName)
            result
        }
    }

    private val _personHomeInfoLiveData = MutableLiveData<InfoResult<PersonalHomePageInfo>>()

    val personHomeInfoLiveData: LiveData<InfoResult<PersonalHomePageInfo>> =
        _personHomeInfoLiveData

    /**
     * 个人中心首页
     */
    fun personCenterHomePageInfo(userId: String?) {
        // userId may be null and is forwarded to the API as given.
        launch(_personHomeInfoLiveData) {
            return@launch authApi.personalHomePage(userId)
        }
    }

    /**
     * No method in this class posts to this LiveData.
     */
    private val _updateAvatarLiveData = MutableLiveData<InfoResult<String>>()

    val updateAvatarLiveData: LiveData<InfoResult<String>> = _updateAvatarLiveData


    private val _priceListLiveData = MutableLiveData<InfoResult<List<VipPrice>>>()

    val priceListLiveData: LiveData<InfoResult<List<VipPrice>>> = _priceListLiveData

    /**
     * 会员价格列表
     */
    fun priceList() {
        launch(_priceListLiveData) {
            return@launch authApi.priceList()
        }
    }

    private val _prePayLiveData = MutableLiveData<InfoResult<PrePay>>()

    val prePayLiveData: LiveData<InfoResult<PrePay>> = _prePayLiveData

    /**
     * 购买会员
     */
    fun prePay(priceId: String, payType: PayTypeEnum) {
        launch(_prePayLiveData) {
            // Sends the enum's code rather than the enum itself.
            return@launch authApi.prePay(priceId, payType.code)
        }
    }

    private val _feedbackLiveData = MutableLiveData<InfoResult<*>>()

    val feedbackLiveData: LiveData<InfoResult<*>> = _feedbackLiveData


    /**
     * 意见反馈
     * @param content String 反馈内容
     */
    fun feedBack(content: String) {
        launch(_feedbackLiveData) {
            return@launch authApi.feedback(FeedbackRequest(content))
        }
    }

    private val _cancelReasonLiveData = MutableLiveData<InfoResult<List<String>>>()

    val cancelReasonLiveData: LiveData<InfoResult<List<String>>> = _cancelReasonLiveData

    /**
     * 获取注销原因
     */
    fun getCancelReasons() {
        launch(_cancelReasonLiveData) {
            return@launch authApi.getCancelReasons()
        }
    }


    private val _cancelReasonSendCodeLiveData = MutableLiveData<InfoResult<List<String>>>()

    val cancelReasonSendCodeLiveData: LiveData<InfoResult<List<String>>> =
        _cancelReasonSendCodeLiveData

    /**
     * 注销账号发送验证码
     */
    fun cancelSendCode() {
        launch(_cancelReasonSendCodeLiveData) {
            return@launch authApi.cancelSendCode()
        }
    }


    private val _cancelReasonApplyLiveData = MutableLiveData<InfoResult<String>>()

    val cancelReasonApplyLiveData: LiveData<InfoResult<String>> =
        _cancelReasonApplyLiveData

    /**
     * 注销账号提交申请
     *
     * @param reason String 注销原因
     * @param code String 验证码
     */
    fun cancelApply(reason: String, code: String) {
        launch(_cancelReasonApplyLiveData) {
            // On success the returned data is also posted to the app-wide deletion observable, so
            // screens outside this model learn of the pending deletion; the result still reaches
            // the local LiveData either way.
            return@launch authApi.cancelApply(CancelApplyRequest(reason, code)).also {
                if (it.isSuccess) {
                    AccountDeleteApplyLiveData.postValue(it.data)
                }
            }
        }
    }


    private val _originMobileSendCodeLiveData = MutableLiveData<InfoResult<*>>()

    val originMobileSendCodeLiveData: LiveData<InfoResult<*>> =
        _originMobileSendCodeLiveData

    /**
     * 更换手机号->发送原手机号验证码
     */
    fun originalMobileSendCode() {
        // First of four phone-change calls (send to the old number, check that code, send to the
        // new number, bind the new number). Each is an independent request, and this class does
        // not enforce their order.
        launch(_originMobileSendCodeLiveData) {
            return@launch authApi.originalMobileSendCode()
        }
    }

    private val _checkOriginMobileCodeLiveData = MutableLiveData<InfoResult<*>>()

    val checkOriginMobileCodeLiveData: LiveData<InfoResult<*>> =
        _checkOriginMobileCodeLiveData


    /**
     * 更换手机->校验原手机验证码
     */
    fun checkOriginalMobileCode(code: String) {
        launch(_checkOriginMobileCodeLiveData) {
            // Only the code is sent; the original number is not passed from here.
            return@launch authApi.originalMobileCheckCode(CheckOriginMobileCodeRequest(code))
        }
    }


    private val _newMobileSendCodeLiveData = MutableLiveData<InfoResult<*>>()

    val newMobileSendCodeLiveData: LiveData<InfoResult<*>> =
        _newMobileSendCodeLiveData

    /**
     * 更换手机号->发送新手机号验证码
     */
    fun newMobileSendCode(phone: String) {
        launch(_newMobileSendCodeLiveData) {
            return@launch authApi.newMobileSendCode(MobileSendCodeRequest(phone))
        }
    }

    private val _updateMobileLiveData = MutableLiveData<InfoResult<*>>()

    val updateMobileLiveData: LiveData<InfoResult<*>> =
        _updateMobileLiveData

    /**
     * 更换手机号->绑定新手机号
     */
    fun updateMobile(phone: String, code: String) {
        launch(_updateMobileLiveData) {
            // Binding the new number does not update the phone stored in LocalStorage by
            // saveUserInfo.
            return@launch authApi.updateMobile(
                UpdatePhoneRequest(
                    phone = phone,
                    code = code
                )
            )
        }
    }


    private val _changePasswordLiveData = MutableLiveData<InfoResult<*>>()

    val changePasswordLiveData: LiveData<InfoResult<*>> = _changePasswordLiveData

    /**
     * 修改密码
     */
    fun changePassword(body: ChangePasswordRequest) {
        launch(_changePasswordLiveData) {
            // The request body is forwarded untouched; nothing is stored locally.
            return@launch authApi.changePassword(body)
        }
    }


    private val _resetPasswordSendCodeLiveData = MutableLiveData<InfoResult<*>>()

    val resetPasswordSendCodeLiveData: LiveData<InfoResult<*>> =
        _resetPasswordSendCodeLiveData

    /**
     * 重置密码发送验证码
     */
    fun resetPasswordSendCode(phone: String) {
        launch(_resetPasswordSendCodeLiveData) {
            // Unlike the phone-change flow, the reset flow takes the phone number explicitly
            // because the user may not be logged in.
            return@launch authApi.resetPasswordSendCode(MobileSendCodeRequest(phone))
        }
    }


    private val _resetPasswordLiveData = MutableLiveData<InfoResult<*>>()

    val resetPasswordLiveData: LiveData<InfoResult<*>> = _resetPasswordLiveData

    /**
     * 重置密码
     */
    fun resetPassword(phone: String, code: String, newPass: String) {
        launch(_resetPasswordLiveData) {
            // The phone, code and new password travel together in one request; no token or local
            // state changes here.
            return@launch authApi.resetPassword(
                ResetPasswordRequest(phone, code, newPass)
            )
        }
    }

    private val _rankListLiveData = MutableLiveData<InfoResult<List<RankResponse>>>()

    val rankListLiveData: LiveData<InfoResult<List<RankResponse>>> = _rankListLiveData

    /**
     * 获取封神人物排行榜
     * @param type String  全部：all，省内：province，本市：city
     * @param provinceCode String? 省code
     * @param cityCode String? 市code
     * @param regionCode String? 区code
     */
    fun rankingList(
        type: String,
        provinceCode: String?,
        cityCode: String?,
        regionCode: String?,
        limit: String = "20"
    ) {
        // limit is sent as a string and defaults to "20". The three region codes are nullable and
        // are forwarded as given, whatever type is chosen.
        launch(_rankListLiveData) {
            return@launch authApi.rankingList(
                type,
                provinceCode,
                cityCode,
                regionCode,
                limit
            )
        }
    }

    private val _rankLiveData = MutableLiveData<InfoResult<RankResponse>>()

    val rankLiveData: LiveData<InfoResult<RankResponse>> = _rankLiveData

    /**
     * 获取他人排行榜信息
     * @param type String  全部：all，省内：province，本市：city
     * @param provinceCode String? 省code
     * @param cityCode String? 市code
     */
    fun rankingPerson(type: String, provinceCode: String?, cityCode: String?) {
        launch(_rankLiveData) {
            // Takes no region code and no limit, unlike rankingList.
            return@launch authApi.rankingPerson(type, provinceCode, cityCode)
        }
    }

    /**
     * 退出登录->清除个人信息
     *
     */
    fun logout() {
        // Purely local: no API call is made. Only the user id, the serialized user info and the
        // token are removed; the other profile keys written by saveUserInfo stay in LocalStorage.
        // The logout observable is posted last, after the map header reset.
        AppConstants.setLoggedIn(false)
        LocalStorage.remove("key_user_id")
        LocalStorage.remove("key_user_info")
        YMSharedPreferenceManager.getInstance().remove(OpenSdkConstants.KEY_APP_TOKEN)
        MapService.resetNetworkHeader()
        LoginOutLiveData.postValue(true)
    }

}
