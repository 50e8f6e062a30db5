/*
 * Pairs a required equipment code with a remark that may be null.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class MapAuthRequest(
  val equipmentCode: String,
  val lastRemark:String?
)  : BaseRequest()
