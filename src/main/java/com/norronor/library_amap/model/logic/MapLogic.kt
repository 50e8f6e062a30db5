/*
 * Runs a suspend request against the map web service in the owning view model's coroutine scope
 * and writes the answer into a LiveData. A retry handler, if one was set through retry, is
 * consulted after the first call. Any Exception from either call is logged and turned into a
 * client-side error result.
 */
package com.norronor.library_amap.model.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norronor.app.base.framework.NetworkError
import com.norronor.library_amap.model.bean.MapInfoResult
import kotlinx.coroutines.launch
import library.common.App
import library.common.framework.logic.BaseLogic
import library.common.framework.logic.IRetryHandlerKt
import library.common.util.LogUtils

open class MapLogic : BaseLogic(null) {

    /**
     * Stays null until retry is called; launch reads it when each request finishes, so a handler
     * set later only affects requests that complete after that.
     */
    private var retryHandler: IRetryHandlerKt<MapInfoResult<out Any?>, MapInfoResult<out Any?>>? = null

    override fun getBaseUrl(): String {
        return "https://tsapi.amap.com/v1/"
    }

    /**
     * 统一处理请求
     */
    fun <T : Any> launch(liveData: MutableLiveData<T>, api: suspend () -> MapInfoResult<out Any?>) {
        this.viewModelScope.launch {
            var result = try {
                val result = api()
                val moreRequest = retryHandler
                // The && chain short-circuits, so dependsOn and dependsOnSuccess run only when a
                // handler exists and needRetry is true; the request is repeated at most once and
                // the second answer replaces the first.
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
                MapInfoResult<Any>(
                    MapInfoResult.ERROR_CODE_CLIENT_INNER,
                    NetworkError.errorMsg(App.getInstance().applicationContext, e)
                )
            }
            // viewModelScope runs on the main dispatcher, so the value is assigned directly
            // instead of posted.
            liveData.value = result as T?
        }
    }

    fun retry(retryHandler: IRetryHandlerKt<MapInfoResult<out Any?>, MapInfoResult<out Any?>>) {
        this.retryHandler = retryHandler
    }
}
