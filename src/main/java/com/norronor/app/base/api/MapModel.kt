/*
 * Runs a suspend API call in the view model scope and posts its result to the given LiveData. If a
 * handler was set through retry and it asks for a retry, the call is repeated once, but only after
 * the handler's dependency succeeds. Any exception becomes a client error result instead.
 */
package com.norronor.app.base.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norronor.app.base.framework.MapInfoResult
import com.norronor.app.base.framework.NetworkError
import kotlinx.coroutines.launch
import library.common.App
import library.common.framework.logic.BaseLogic
import library.common.framework.logic.IRetryHandlerKt
import library.common.util.LogUtils

open class MapModel: BaseLogic(null) {
    override fun getBaseUrl(): String =
        "https://tsapi.amap.com/v1/"

    /**
     * Null until retry is called; while null, launch never repeats the call.
     */
    private var retryHandler: IRetryHandlerKt<MapInfoResult<*>, MapInfoResult<*>>? = null

    fun launch(liveData: MutableLiveData<*>, api: suspend () -> MapInfoResult<*>?) {
        viewModelScope.launch {
            val r = try {
                // A null response throws here and is turned into the client error result below.
                val result = api()!!
                val retry = retryHandler
                if (retry?.needRetry(result) == true){
                    val dependsResult = retry.dependsOn()
                    if (retry.dependsOnSuccess(dependsResult)){
                        api()
                    }else{
                        result
                    }
                }else{
                    result
                }
            }catch (e: Exception) {
                LogUtils.e(e)
                MapInfoResult<Nothing?>(MapInfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(App.getInstance().applicationContext, e))
            }
            (liveData as MutableLiveData<Any?>).value = r
        }
    }

    fun retry(retryHandler: IRetryHandlerKt<MapInfoResult<*>, MapInfoResult<*>>) {
        this.retryHandler = retryHandler
    }
}
