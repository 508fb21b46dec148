/*
 * Defines the Room table of distance readings keyed by readAt; unlike calories, utcOffset is
 * non-null, so every row must carry one.
 */
package com.talratix.guarda.storage.database.tables.distance

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "distance",
    indices = [
        Index(value = ["readAt"], unique = true),
    ],
)
data class DistanceEntity(
    @PrimaryKey
    val readAt: String,
    val value: Double,
    val source: String?,
    val sessionId: String?,
    val utcOffset: String,
)
