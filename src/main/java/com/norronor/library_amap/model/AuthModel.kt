/*
 * Sends SDK authentication, third-party platform and device unbind calls through a lazily built
 * SdkAuthApi, and each call runs inside launch with its own LiveData. authInit and
 * thirdPlatformInfo turn their request into JSON, pass it to SM2Utils.encrypt1 with a fixed hex
 * string, Base64-encode the resulting text and send it wrapped in AuthEncipherRequest.
 */
package com.norronor.library_amap.model

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norronor.library_amap.api.SdkAuthApi
import com.norronor.library_amap.api.requests.AuthEncipherRequest
import com.norronor.library_amap.api.requests.AuthRequest
import com.norronor.library_amap.api.requests.ThirdPlatformRequest
import com.norronor.library_amap.model.bean.SdkInfoResult
import com.norronor.library_amap.model.logic.OpenSdkLogic
import com.norronor.library_amap.utils.SM2Utils

/**
 * @description sdk接入认证
 */
class AuthModel : OpenSdkLogic() {
    /**
     * Each pair keeps the mutable holder private and exposes a read-only LiveData, so only this
     * class can set the result.
     */
    private val _authInitLiveData = MutableLiveData<SdkInfoResult<*>>()
    val authInitLiveData: LiveData<SdkInfoResult<*>> = _authInitLiveData

    private val _thirdPlatformInfoLiveData = MutableLiveData<SdkInfoResult<*>>()
    val thirdPlatformInfoLiveData: LiveData<SdkInfoResult<*>> = _thirdPlatformInfoLiveData

    private val _deviceUnbindLiveData = MutableLiveData<SdkInfoResult<*>>()
    val deviceUnbindLiveData: LiveData<SdkInfoResult<*>> = _deviceUnbindLiveData
    /**
     * Built by create on first use by any of the three calls, then reused.
     */
    private val sdkAuthApi: SdkAuthApi by lazy {
        create(SdkAuthApi::class.java)
    }

    fun authInit(request: AuthRequest) {
        launch(_authInitLiveData) {
            val encrypt: String =
                SM2Utils.encrypt1(
                    "EFD61F08E7B36B9C3ED1B44EA76C994F0DC76E12235A85906FDA9AD252CEA0AA5B6770C2F89539A4D7ECE835BF83E289C75610FFC74BE528E73D737F7BF87198",
                    Gson().toJson(request)
                )
            // The encrypted text is Base64-encoded again from its UTF-8 bytes. With DEFAULT the
            // output wraps every 76 characters and ends with a newline, so 100 ASCII characters
            // become 136 characters plus line breaks.
            val base64 = encrypt.toByteArray(Charsets.UTF_8)
            val encode1 = Base64.encodeToString(base64, Base64.DEFAULT)
            sdkAuthApi.authInit(AuthEncipherRequest(true, encode1))
        }
    }

    fun deviceUnbind() {
        launch(_deviceUnbindLiveData) {
            // Sends no request data, unlike authInit and thirdPlatformInfo.
            sdkAuthApi.deviceUnbind()
        }
    }

    fun thirdPlatformInfo(request: ThirdPlatformRequest) {
        launch(_thirdPlatformInfoLiveData) {
            val encrypt: String =
                SM2Utils.encrypt1(
                    "EFD61F08E7B36B9C3ED1B44EA76C994F0DC76E12235A85906FDA9AD252CEA0AA5B6770C2F89539A4D7ECE835BF83E289C75610FFC74BE528E73D737F7BF87198",
                    Gson().toJson(request)
                )
            val base64 = encrypt.toByteArray(Charsets.UTF_8)
            val encode = Base64.encodeToString(base64, Base64.DEFAULT)
            sdkAuthApi.thirdPlatformInfo(AuthEncipherRequest(true, encode))
        }
    }
}
