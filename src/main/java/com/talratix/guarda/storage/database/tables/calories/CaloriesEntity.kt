/*
 * Defines the Room table of calorie readings, keyed by the readAt string, so each timestamp can
 * hold only one row.
 */
package com.talratix.guarda.storage.database.tables.calories

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "calories",
    indices = [
        Index(value = ["readAt"], unique = true),
    ],
)
data class CaloriesEntity(
    @PrimaryKey
    val readAt: String,
    val value: Double,
    val source: String?,
    val sessionId: String?,
    val utcOffset: String?,
)
