/*
 * Stores one coordinate pair; the constructor takes longitude first, then latitude.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class LocationPoint(
  val longitude: Double,
  val latitude: Double
)  : BaseRequest()
