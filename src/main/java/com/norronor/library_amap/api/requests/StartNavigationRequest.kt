/*
 * Request parameters holding only a routeId string, built on BaseRequest.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class StartNavigationRequest(
    val routeId: String
) : BaseRequest()
