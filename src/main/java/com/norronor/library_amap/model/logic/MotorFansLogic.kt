/*
 * Sends requests to the app's own gateway with the same flow as the map logic. Each launch runs a
 * suspend call returning InfoResult in the view model's scope. If the retry handler asks for it
 * and its dependency succeeds, the call is repeated once. The outcome goes into the given
 * LiveData. Exceptions become an InfoResult carrying a client error code and a message built from
 * the exception.
 */
package com.norronor.library_amap.model.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.framework.NetworkError
import kotlinx.coroutines.launch
import library.common.App
import library.common.framework.logic.BaseLogic
import library.common.framework.logic.IRetryHandlerKt
import library.common.util.APKUtils
import library.common.util.LogUtils

open class MotorFansLogic : BaseLogic(null) {

    companion object {
        const val API_VERSION_V1 = "v1"
        /**
         * Evaluated once, when the companion is first used: debug builds get the dev gateway, all
         * other builds the production host.
         */
        val HOST = if (APKUtils.isDebug()) "https://dev-gateway.motorapp.example" else "https://api.motorapp.example"
    }

    private var retryHandler: IRetryHandlerKt<InfoResult<out Any?>, InfoResult<out Any?>>? = null

    override fun getBaseUrl(): String {
        return "$HOST/motor-client/$API_VERSION_V1/"
    }

    /**
     * 统一处理请求
     */
    fun <T : Any> launch(liveData: MutableLiveData<T>, api: suspend () -> InfoResult<out Any?>) {
        this.viewModelScope.launch {
            val result = try {
                val result = api()
                val moreRequest = retryHandler
                // As in the map logic, the retry check only runs when needRetry returns true, and
                // the second call's result is used even if it fails again.
                if (moreRequest != null && moreRequest.needRetry(result) && moreRequest.dependsOnSuccess(
                        moreRequest.dependsOn()
                    )
                ) {
                    api()
                } else {
                    result
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                // 请求异常，包装失败的结果并回调给调用方
                InfoResult<Any>(
                    InfoResult.ERROR_CODE_CLIENT_INNER,
                    NetworkError.errorMsg(App.getInstance().applicationContext, e)
                )
            }
            liveData.value = result as T?
        }
    }

    fun retry(retryHandler: IRetryHandlerKt<InfoResult<out Any?>, InfoResult<out Any?>>) {
        this.retryHandler = retryHandler
    }
}
