/*
 * Base logic for open SDK calls: it picks the host from the debug flag, builds the versioned base
 * URL, and runs each request in the view model scope, posting either the result or an error result
 * to LiveData.
 */
package com.norronor.library_amap.model.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norronor.app.base.framework.NetworkError
import com.norronor.library_amap.model.bean.SdkInfoResult
import kotlinx.coroutines.launch
import library.common.App
import library.common.framework.logic.BaseLogic
import library.common.util.APKUtils
import library.common.util.LogUtils

open class OpenSdkLogic : BaseLogic(null) {

    companion object {
        const val API_VERSION_V1 = "v1"
        /**
         * Debug builds use the dev gateway host; the choice is made once, when the companion
         * loads.
         */
        val HOST = if (APKUtils.isDebug()) "https://dev-gateway.opensdk.example" else "https://api.opensdk.example"
    }

    override fun getBaseUrl(): String {
        // Gives "<HOST>/open-sdk/v1/"; the trailing slash lets Retrofit resolve relative paths
        // such as auth/init beneath it.
        return "$HOST/open-sdk/$API_VERSION_V1/"
    }

    /**
     * 统一处理请求
     */
    fun <T : Any> launch(liveData: MutableLiveData<T>, api: suspend () -> SdkInfoResult<out Any?>) {
        this.viewModelScope.launch {
            val result = try {
                api()
            } catch (e: Exception) {
                // Any exception becomes a failed result with code "-1" and a readable message.
                LogUtils.e(e)
                SdkInfoResult<Any>(SdkInfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(App.getInstance().applicationContext, e))
            }
            // Unchecked cast: T must be the SdkInfoResult type the api returns.
            liveData.value = result as T?
        }
    }
}
