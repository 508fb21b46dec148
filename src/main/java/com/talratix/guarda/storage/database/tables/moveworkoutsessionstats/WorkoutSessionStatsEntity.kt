/*
 * Room keeps workout stats per session id: a pause count and a nullable manual-finish flag.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsessionstats

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "move_workout_session_stats")
data class WorkoutSessionStatsEntity(
    @PrimaryKey
    val id: String,
    val pauseCounter: Int,
    val manualFinish: Boolean?,
)
