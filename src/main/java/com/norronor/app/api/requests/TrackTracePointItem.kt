/*
 * Records one track point as a location string plus non-null time, angle, altitude and speed
 * values.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class TrackTracePointItem (
    val location: String,
    val locatetime: Long, // 上传点时间
    val direction: Float, // 设备角度
    val height: Double, // 海拔
    val speed: Float // 速度
) : BaseRequest()
