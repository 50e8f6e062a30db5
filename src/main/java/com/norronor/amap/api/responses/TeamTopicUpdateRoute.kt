package com.norronor.amap.api.responses

/**
 * MQTT message: the team's destination changed.
 */
data class TeamTopicUpdateRoute(
    val destination: String?
)
