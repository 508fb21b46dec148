/*
 * Holds one session's star system, keyed by session id; achievedStars is later rewritten by
 * updateSessionStars.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.PrimaryKey

data class WorkoutSessionStarEntity(
    @PrimaryKey
    val sessionId: String,
    val maxStars: Int,
    val bonus: Int?,
    val perExercise: Int,
    val perSegment: Int,
    val segments: Int,
    val achievedStars: Int,
)
