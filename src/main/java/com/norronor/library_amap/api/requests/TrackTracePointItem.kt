/*
 * One trace point as a BaseRequest subtype; all five fields are non-null, so every point needs
 * values.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class TrackTracePointItem(
    val location: String,     //经度,纬度
    val locatetime: Long,   //时间戳
    val direction: Float,     //朝向
    val height: Double,       //海拔
    val speed: Float          //速度
) : BaseRequest()
