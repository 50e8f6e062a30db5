/*
 * Describes a vehicle with a required type code and restriction flag, plus an optional number and
 * capacity.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class MapCarInfo(
  val carType: Int,
  val carNumber: String?,
  val capacity: Int?,
  val isRestriction: Boolean

)  : BaseRequest()
