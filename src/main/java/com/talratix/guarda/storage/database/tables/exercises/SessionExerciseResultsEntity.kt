/*
 * Defines the Room table of per-session exercise results, keyed by an id the caller supplies
 * rather than a generated one.
 */
package com.talratix.guarda.storage.database.tables.exercises

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "SessionExerciseResults"
)
/**
 * effectiveLevel is computed once when the object is built and is never stored. For example, a
 * null maxLevel with outcomePercentage 80 gives 80.
 */
data class SessionExerciseResultsEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val code: String,
    val order: Int,
    val type: String,
    val outcome: String,
    val exerciseUiType: String?,
    val totalTargets: Int? = null,
    val targetsAchieved: Int? = null,
    val outcomePercentage: Int? = null,
    val maxStrength: Int? = null,
    val maxLevel: Int? = null,
    val skipReason: String?,
    val rawBeginDate: String,
    val rawEndDate: String,
    val lokiMessagePlayed: Boolean = false,
    val levelCode: String,
    val starsAchieved: Int? = null,
    val maxStars: Int? = null,
    val isLastExercise: Boolean,
    val bestResult: Int?,
    val wasRestarted: Boolean
) {
    // Falls back to the outcome percentage when no max level is set
    @Ignore
    val effectiveLevel: Int? = maxLevel ?: outcomePercentage
}
