/*
 * Pairs a year-month Calendar with a list of day Calendars.
 */
package com.norronor.app.model.bean

import java.util.Calendar

data class SelectDate(
    val yearMonth: Calendar,
    val days: List<Calendar>
)
