/*
 * Room entity for a place keyed by its title; province, city and snippet may be null.
 */
package com.norronor.app.base.model.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MapKeywords(
    @PrimaryKey
    val title: String,
    val provinceName: String?,
    val cityName: String?,
    val snippet: String?,
    var latitude: Double,
    var longitude: Double,
    var updateTime: Long,
)
