package com.norronor.amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * @fileName: UpdateTeamRouteRequest
 * @describe: 修改车队路线请求
 */
data class UpdateTeamRouteRequest(
    val departure: String?,
    val departureLatitude: Double,
    val departureLongitude: Double,
    val destination: String?,
    val destinationLatitude: Double,
    val destinationLongitude: Double
): BaseRequest()
