/*
 * Unbinds a device's license in two server steps. unBindLicense checks that MapService has a
 * context, subscribes to two LiveData streams on authModel, then sends an auth-init request built
 * from the device's stored auth config. A successful auth-init response is parsed for a token,
 * which is saved to shared preferences before the network header is reset and the unbind request
 * goes out. The unbind result then reaches the caller's OnUnbindCallBack. The manager is one
 * lazily created instance, observing with the activity given to getInstance, or with a
 * CustomerLifecycleOwner when none is stored.
 */
package com.norronor.library_amap.utils.map

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.norronor.library_amap.R
import com.norronor.library_amap.api.requests.AuthRequest
import com.norronor.library_amap.api.responses.SdkAuthResponse
import com.norronor.library_amap.common.OpenSdkConstants
import com.norronor.library_amap.model.AuthModel
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.utils.JsonParseUtil
import com.norronor.library_amap.utils.YMSharedPreferenceTransferUtils
import com.norronor.util.YMSharedPreferenceManager

class YMLicenseManager : BaseLicenseManager() {

    companion object {
        /**
         * Volatile so that a thread reading outside the lock sees the instance written inside it.
         */
        @Volatile
        private var sInstance: YMLicenseManager? = null
        private var activity: AppCompatActivity? = null

        /**
         * Each call overwrites the stored activity, so calling without an argument sets it back to
         * null, while the instance itself is created only once.
         */
        fun getInstance(activity: AppCompatActivity? = null): YMLicenseManager {
            this.activity = activity
            if (sInstance == null) {
                synchronized(YMLicenseManager::class.java) {
                    if (sInstance == null) {
                        sInstance = YMLicenseManager()
                    }
                }
            }
            return sInstance!!
        }
    }

    private val authModel = AuthModel()
    /**
     * Holds the callback from the latest unBindLicense call, and both observers report through it,
     * so a newer call redirects the results of an earlier one.
     */
    private var listener: OnUnbindCallBack? = null

    /**
     * 解除激活
     */
    fun unBindLicense(deviceId: String, listener: OnUnbindCallBack) {
        this.listener = listener
        if (MapService.context == null) {
            listener.onFail("-1", "Please init MapService.init()")
            return
        }
        // Both observers are registered before the request is sent, since the auth-init observer
        // is what starts the unbind step.
        observeAuthInitLiveData()
        observeDeviceUnbindLiveData()
        authInit(deviceId)
    }

    private fun authInit(deviceId: String) {
        // Without a stored auth config for this device id, the caller gets a "-1" failure and no
        // request is made.
        val sdkAuth = YMSharedPreferenceTransferUtils.getInstance()
            .getDeviceAuthConfig(deviceId)
        if (sdkAuth == null) {
            listener?.onFail("-1", MapService.context!!.getString(R.string.map_sdk_noauth_tips))
        } else {
            authModel.authInit(
                AuthRequest(
                    "YOUR_SDK_CLIENT_ID",
                    "YOUR_SDK_CLIENT_SECRET",
                    sdkAuth.deviceId,
                    sdkAuth.terminalName,
                    MapService.context!!.packageName
                )
            )
        }
    }

    private fun observeAuthInitLiveData() {
        observe(
            activity ?: CustomerLifecycleOwner(), authModel.authInitLiveData
        ) {
            if (it.isSuccess) {
                val authData = JsonParseUtil<SdkAuthResponse>()
                    .parseSMData<SdkAuthResponse>(it.payload, SdkAuthResponse::class.java)
                // unBind is the Unit result of let, so it is null only when parsing gave no
                // SdkAuthResponse.
                val unBind = authData?.let { auth ->
                    YMSharedPreferenceManager.getInstance().putString(OpenSdkConstants.KEY_OPEN_SDK_TOKEN, auth.token)
                    MapService.resetNetworkHeader()
                    unBindDevice()
                }
                if (unBind == null) listener?.onFail(
                    "-1",
                    MapService.context!!.getString(R.string.map_sdk_unbind_error_tips)
                )
            } else {
                listener?.onFail("-1", it.msg)
            }
        }
    }

    private fun observeDeviceUnbindLiveData() {
        observe(activity ?: CustomerLifecycleOwner(), authModel.deviceUnbindLiveData) {
            if (it.isSuccess) {
                listener?.onSuccess()
            } else {
                // This path passes the server's code through, while every other failure in this
                // class reports "-1".
                listener?.onFail(it.code, it.msg)
            }
        }
    }

    private fun unBindDevice() {
        authModel.deviceUnbind()
    }

    interface OnUnbindCallBack {

        fun onSuccess()

        fun onFail(code: String, msg: String)

    }

    /**
     * Used as the lifecycle owner whenever no activity is stored; getLifecycle builds a new
     * LifecycleRegistry on each call.
     */
    inner class CustomerLifecycleOwner : LifecycleOwner {
        override fun getLifecycle(): Lifecycle {
            return LifecycleRegistry(this)
        }

    }
}
