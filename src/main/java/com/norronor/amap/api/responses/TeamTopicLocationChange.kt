package com.norronor.amap.api.responses

/**
 * MQTT message: a member's new position, as that member published it in an
 * UpdateLocationChangeRequest.
 */
data class TeamTopicLocationChange(
    val userId: String,
    val latitude: Double,
    val longitude: Double
)
