/*
 * Stats row per session; insertDraft starts it at pauseCounter 0, manualFinish null.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.PrimaryKey

data class WorkoutSessionStatsEntity(
    @PrimaryKey
    val id: String,
    val pauseCounter: Int,
    val manualFinish: Boolean?,
)
