/*
 * Starts an Alipay payment for an order string and publishes the outcome as a PayStatus through
 * PayStatusLiveData.
 */
package com.norronor.app.base.service

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlipayService : ViewModel() {
    fun pay(orderInfo: String, activity: Activity) {
        viewModelScope.launch {
            // payV2 blocks until the payment flow ends, so it runs off the main thread.
            val payResult = withContext(Dispatchers.Default) {
                val payTask = PayTask(activity)
                val aliPayResult = payTask.payV2(orderInfo, true)
                Gson().toJson(aliPayResult)
                // Unknown or missing codes give Failure; 8000 and 6004 both map to OnWay.
                when (aliPayResult["resultStatus"]) {
                    "9000" -> PayStatus.Success
                    "8000" -> PayStatus.OnWay
                    "6001" -> PayStatus.Canceled
                    "6004" -> PayStatus.OnWay
                    "6002" -> PayStatus.NetworkError
                    else -> PayStatus.Failure
                }
            }
            // Runs back on viewModelScope's main dispatcher once withContext returns.
            PayStatusLiveData.setValue(payResult)
        }
    }
}
