/*
 * Room entity for one exercise within a session. The composite key sessionId plus exerciseId
 * allows only one row per exercise in each session.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

/**
 * The sessionId index lets all exercises of a session be found without a full table scan.
 */
@Entity(
    tableName = "move_workout_session_exercise",
    primaryKeys = ["sessionId", "exerciseId"],
    indices = [Index("sessionId")]
)
data class WorkoutSessionExerciseEntity(
    val sessionId: String,
    val exerciseId: String,
    val order: Int,
    val startedAt: Date,
    val endedAt: Date?,
    val duration: Int,
    val skipped: Boolean,
    val submitted: Boolean?

)
