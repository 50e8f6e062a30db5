package com.norronor.app.api.responses

import com.norronor.app.base.api.BaseRequest

/**
 * 顶部参数信息
 */
data class TopParamInfo(
    val vehicleDataCode: String?,
    val sort: Int
) :BaseRequest()
