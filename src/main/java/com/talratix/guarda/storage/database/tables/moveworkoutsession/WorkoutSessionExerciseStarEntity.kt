/*
 * Room entity holding the stars an exercise reached in a session, out of its maximum, with one row
 * per sessionId and exerciseId pair.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "move_workout_session_exercise_star",
    primaryKeys = ["sessionId", "exerciseId"],
    indices = [Index("sessionId")]
)
data class WorkoutSessionExerciseStarEntity(
    val sessionId: String,
    val exerciseId: String,
    val order: Int,
    val maxStars: Int,
    val achievedStars: Int
)
