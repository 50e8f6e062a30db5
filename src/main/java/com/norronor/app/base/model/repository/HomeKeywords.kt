/*
 * Room entity storing one row per keyword text, with a mutable update time.
 */
package com.norronor.app.base.model.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomeKeywords(
    @PrimaryKey
    val text: String,
    var updateTime: Long,
)
