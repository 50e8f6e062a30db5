package com.norronor.amap.api.responses

/**
 * MQTT message: the team was renamed.
 */
data class TeamTopicUpdateInfo(
    val teamName: String?
)
