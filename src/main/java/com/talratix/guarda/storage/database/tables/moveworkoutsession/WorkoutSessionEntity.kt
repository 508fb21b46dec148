/*
 * Room entity for the move_workout_session table, one row per workout session keyed by a string
 * id. The isDemo, isUnplanned and isFavorite flags default to false, and startedBy, source and
 * sessionType default to null; every other field must be given.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The descending index on startedAt matches queries that list the newest sessions first. The Date
 * fields can only be stored through a type converter registered with the database.
 */
@Entity(
    tableName = "move_workout_session",
    indices = [
        Index("patientId"),
        Index("completed"),
        Index("startedAt", orders = [Index.Order.DESC])
    ]
)
data class WorkoutSessionEntity(
    @PrimaryKey
    val id: String,

    val week: Int,
    val year: Int,
    val day: Int,

    val patientId: Int,
    val activityType: String?,
    val prescription: String,
    val internalName: String,
    val calories: Int?,
    val completed: Boolean,
    val durationInSeconds: Int?,
    val startedAt: Date,
    val endedAt: Date?,
    val exerciseCount: Int?,
    val isDemo: Boolean = false,
    val isUnplanned: Boolean = false,
    val isFavorite: Boolean = false,

    val startedBy: String? = null,
    val source: String? = null,
    val sessionType: String? = null,
    val protocolItemId: String?,
    val editReason: String?,
    val activityName: String?
)
