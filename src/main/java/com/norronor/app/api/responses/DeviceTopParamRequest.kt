package com.norronor.app.api.responses

import com.norronor.app.base.api.BaseRequest

/**
 * The pinned parameters in their display order, each as its code and position.
 */
data class DeviceTopParamRequest(
    val params: List<TopParamInfo>
) : BaseRequest()
