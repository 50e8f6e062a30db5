package com.norronor.amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * @fileName: UpdateLocationChangeRequest
 * @describe: 更新车队位置更新
 */
data class UpdateLocationChangeRequest(
    val userId: String,
    val latitude: Double,
    val longitude: Double,
    val source: String
): BaseRequest()
