/*
 * Groups vehicle details, start and end points, and optional waypoints and strategy into one
 * request.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class CalculateDriveRouteRequest(
  val carInfo: MapCarInfo,
  val from: LocationPoint,
  val to: LocationPoint,
  val wayPoints: List<LocationPoint>?,
  val strategy: String?
)  : BaseRequest()
