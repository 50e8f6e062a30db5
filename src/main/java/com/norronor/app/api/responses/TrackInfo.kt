package com.norronor.app.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One recorded ride. sid, tid and trid name its track on the AMap track service; distance is in
 * metres and duration in milliseconds.
 */
@Parcelize
data class TrackInfo(
    val sid: Long,
    val tid: Long,
    val trid: Long,
    val occurrenceTime: String?,
    val start: String?,
    val end: String?,
    val distance: Long,
    val duration: Long,
    val avgSpeed: Double,
    val maxSpeed: Double
) : Parcelable
