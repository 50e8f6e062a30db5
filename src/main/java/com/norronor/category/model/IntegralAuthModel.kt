/*
 * Wraps IntegralAuthApi's points calls, giving each call its own private MutableLiveData and a
 * read-only LiveData view of it. Each public method passes one API call, with its arguments
 * unchanged, to the inherited launch together with the matching target. Observers therefore read
 * results from the exposed LiveData rather than from a return value. The API proxy is built on
 * first use and then reused.
 */
package com.norronor.category.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.IntegralAuthApi
import com.norronor.category.api.responses.IntegralAuthInfo
import com.norronor.category.api.responses.IntegralExchangeResponse
import com.norronor.category.api.responses.IntegralPageResponse
import com.norronor.category.api.responses.IntegralResponse
import com.norronor.category.api.responses.IntegralSummary

class IntegralAuthModel : AppModel() {
    private val authApi by lazy {
        create(IntegralAuthApi::class.java)
    }

    private val _personInfoLiveData = MutableLiveData<InfoResult<IntegralAuthInfo>>()
    val personInfoLiveData: LiveData<InfoResult<IntegralAuthInfo>> = _personInfoLiveData

    private val _integralMonthList = MutableLiveData<InfoResult<List<String>>>()
    val integralMonthList: LiveData<InfoResult<List<String>>> = _integralMonthList

    private val _integralList = MutableLiveData<InfoResult<IntegralPageResponse<IntegralResponse>>>()
    val integralList: LiveData<InfoResult<IntegralPageResponse<IntegralResponse>>> = _integralList

    private val _integralSummary = MutableLiveData<InfoResult<IntegralSummary>>()
    val integralSummary: LiveData<InfoResult<IntegralSummary>> = _integralSummary

    private val _integralExchangeList = MutableLiveData<InfoResult<IntegralPageResponse<IntegralExchangeResponse>>>()
    val integralExchangeList: LiveData<InfoResult<IntegralPageResponse<IntegralExchangeResponse>>> = _integralExchangeList

    fun personCenterInfo() {
        launch(_personInfoLiveData) {
            authApi.personCenterInfo()
        }
    }

    fun integralMonth() {
        launch(_integralMonthList) {
            authApi.integralMonth()
        }
    }

    /**
     * lastId and month may be null and are handed to the API as given, while type and limit are
     * always required.
     */
    fun integralStream(lastId: String?, type: String, month: String?, limit: Int) {
        launch(_integralList) {
            authApi.integralStream(lastId, type, month, limit)
        }
    }

    fun integralSummary(month: String) {
        launch(_integralSummary) {
            authApi.integralSummary(month)
        }
    }

    /**
     * Pages like integralStream but has no type or month filter. It writes to its own LiveData, so
     * exchange pages and stream pages never land in the same observer.
     */
    fun integralOrderList(lastId: String?, limit: Int) {
        launch(_integralExchangeList) {
            authApi.integralOrderList(lastId, limit)
        }
    }
}
