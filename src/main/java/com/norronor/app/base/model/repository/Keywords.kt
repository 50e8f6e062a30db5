/*
 * Room entity keyed by keyword text, with an update time that can change.
 */
package com.norronor.app.base.model.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Keywords(
    @PrimaryKey
    val text: String,
    var updateTime: Long,
)
