/*
 * Serializable record holding an exercise's code, serialized text, data and mappings.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

/**
 * A missing audio list decodes as empty.
 */
@Serializable
data class ExerciseDetails(
    val code: Int,
    val serializedExercise: String,
    val data: ExerciseData,
    val exerciseMappings: ExerciseMappings,
    val exerciseAudios: List<ExerciseAudio> = emptyList()
)
