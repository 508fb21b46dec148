/*
 * Room maps a local workout session id to its remote id, which may be null.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "move_workout_session_id_map")
data class WorkoutSessionIdMapEntity(
    @PrimaryKey
    val id: String,
    val remoteId: String?,
)
