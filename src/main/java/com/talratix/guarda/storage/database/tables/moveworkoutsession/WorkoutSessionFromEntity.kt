/*
 * Room entity that stores one optional From origin for each id; a null from means no origin was
 * recorded.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "move_workout_session_from",
    primaryKeys = ["id"],
    indices = [Index("id")]
)
data class WorkoutSessionFromEntity(

    val id: String,
    val from: From?,
) {
    enum class From{
        FAVORITES,
        LOW_TOUCH
    }
}
