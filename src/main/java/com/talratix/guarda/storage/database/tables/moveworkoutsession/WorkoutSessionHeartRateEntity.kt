/*
 * Room entity for heart-rate readings of a session. The key sessionId plus readAt allows one
 * reading per session at each timestamp.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.Date

/**
 * The cascade rule deletes a session's readings when its session row is deleted. Each sessionId
 * must match an existing session id.
 */
@Entity(
    tableName = "move_workout_session_heart_rate",
    primaryKeys = ["sessionId", "readAt"],
    foreignKeys = [ForeignKey(
        entity = WorkoutSessionEntity::class,
        parentColumns = ["id"],
        childColumns = ["sessionId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("sessionId"), Index("readAt")]
)
data class WorkoutSessionHeartRateEntity(
    val sessionId: String,
    val heartRate: Int,
    val readAt: Date
)
