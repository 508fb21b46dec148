/*
 * Serializable grouping of exercise result sets under one difficulty.
 */
package com.talratix.guarda.cv.session.logic.model

import exercise.results.ExerciseResultsSet
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so callers must handle their absence.
 */
@Serializable
data class ExercisesByDifficulty(
    val difficulty: Difficulty?,
    val exercises: List<ExerciseResultsSet>?,
)
