package com.norronor.app.api.responses

/**
 * Result of the AMap track search (track/terminal/trsearch).
 */
data class TrackInfoResponse(
    val tracks: List<TrackListResponse>?
)
