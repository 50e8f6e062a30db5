package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 轨迹点请求参数
 */
data class TrackPointRequest(
    val locationName: String?, // 位置名称
    val locationTime: Long?, // 位置时间
    val location: String // 经纬度 格式：经度,纬度
) : BaseRequest()
