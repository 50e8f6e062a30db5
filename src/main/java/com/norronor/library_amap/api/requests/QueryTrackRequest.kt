/*
 * Bundles a string key, Long values sid, tid and trid, an optional vehicleId, and start and end
 * track points.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class QueryTrackRequest(
  val key: String,
  val sid: Long,
  val tid: Long,
  val trid: Long,
  val vehicleId: String?,
  val startPoint: TrackPointRequest,
  val endPoint: TrackPointRequest
)  : BaseRequest()
