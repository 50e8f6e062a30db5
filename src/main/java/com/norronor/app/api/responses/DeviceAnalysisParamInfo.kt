/*
 * Request payload with a single url, extending BaseRequest.
 */
package com.norronor.app.api.responses

import com.norronor.app.base.api.BaseRequest

data class DeviceAnalysisParamInfo(
        val url: String
) : BaseRequest()
