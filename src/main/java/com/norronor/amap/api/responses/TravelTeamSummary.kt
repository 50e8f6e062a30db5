package com.norronor.amap.api.responses

/**
 * A team found by its join code.
 */
data class TravelTeamSummary(
    val id: String
)
