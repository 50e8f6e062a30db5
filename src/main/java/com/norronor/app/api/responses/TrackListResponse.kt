package com.norronor.app.api.responses

/**
 * One track of the AMap track search: its distance in metres, its end points and its points.
 */
data class TrackListResponse(
    val distance: Long,
    val startPoint: MarkPoint?,
    val endPoint: MarkPoint?,
    val points: List<TrackPointItem>?
)
