package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 添加设备绑定。
 */
data class DeviceAddRequest(
    val productCode: String,
    val deviceCode: String
) : BaseRequest()
