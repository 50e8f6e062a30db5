/*
 * Supplies the base URL for API calls and runs a suspend request inside viewModelScope, turning
 * its outcome into an InfoResult that is posted to a LiveData. An optional retry handler, set
 * through retry before launch, can cause the request to be sent a second time. Exceptions are
 * logged and converted into a client-side error result instead of propagating.
 */
package com.norronor.app.base.api

import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.framework.NetworkError
import com.norronor.app.base.framework.exception.BadTokenException
import kotlinx.coroutines.launch
import library.common.App
import library.common.framework.logic.BaseLogic
import library.common.framework.logic.IRetryHandlerKt
import library.common.util.APKUtils
import library.common.util.LogUtils
import org.greenrobot.eventbus.EventBus

open class AppModel : BaseLogic(null) {
    companion object {
        const val RELEASE_HOST = "https://api.app.example"
        const val DEV_HOST = "https://dev-gateway.app.example"
        const val API_VERSION_V1 = "v1"
        var HOST = if (APKUtils.isDebug()) {
            DEV_HOST
        } else {
            RELEASE_HOST
        }

        var IP_DEFAULT_STATE = false
            set(value) {
                field = value
                // Each assignment swaps HOST between the dev and release hosts, whatever value is
                // assigned, so two assignments restore the original host.
                HOST = if (HOST == DEV_HOST) RELEASE_HOST else DEV_HOST
            }
    }


    private var retryHandler: IRetryHandlerKt<InfoResult<*>, InfoResult<*>>? = null
    /**
     * Built on every call from the current HOST, so a swap through IP_DEFAULT_STATE affects later
     * requests.
     */
    override fun getBaseUrl(): String = "$HOST/app-client/$API_VERSION_V1/"

    fun launch(
        liveData: MutableLiveData<*>,
        api: suspend () -> InfoResult<*>?
    ) {
        viewModelScope.launch {
            // 把所有的处理全部合并，最后异常的时候再统一处理
            val result = try {
                // 1. 先发起请求
                api()!!.let {
                    // 2. 判断结果后，是否需要二次处理
                    retryHandler?.let { handler ->
                        // 3. 如果需要retry，在依赖的请求成功后，再次发起请求
                        if (handler.needRetry(it) && handler.dependsOnSuccess(handler.dependsOn())) {
                            // The second call's result is used as it is, without the token check
                            // below.
                            api()
                        } else {
                            it
                        }
                    } ?: it.apply {
                        // 4. 如果异常，则手动抛出
                        if (code == InfoResult.ERROR_CODE_TOKEN_EXPIRED) {
                            throw BadTokenException()
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                // A token-expired result is announced app-wide through EventBus, with the code in
                // arg1. Every exception, including the one raised by the !! on a null api result,
                // still ends as ERROR_CODE_CLIENT_INNER.
                if (e is BadTokenException) {
                    EventBus.getDefault().post(Message.obtain().apply {
                        arg1 = InfoResult.ERROR_CODE_TOKEN_EXPIRED.toInt()
                    })
                }
                InfoResult<Any>(InfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(
                        App.getInstance().applicationContext,
                        e
                    ))
            }
            (liveData as MutableLiveData<Any?>).value = result
        }
    }

    fun retry( handler: IRetryHandlerKt<InfoResult<*>, InfoResult<*>>?) {
        this.retryHandler = handler
    }
}
