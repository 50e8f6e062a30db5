/*
 * Request parameters holding only a platform string, built on BaseRequest.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class ThirdPlatformRequest(
    val platform: String
) : BaseRequest()
