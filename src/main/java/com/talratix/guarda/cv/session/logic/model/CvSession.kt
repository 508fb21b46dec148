/*
 * Serializable session description that also derives the NORMAL-difficulty exercise set, a
 * non-null exercise list and an assessment flag from exercisesByDifficulty and sessionType.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class CvSession(
    val customName: String,
    val duration: Int,
    val estimatedTime: Int,
    val goal: Goal?,
    val hasExercisesWithResistance: Boolean,
    val isDefault: Int,
    val isFirstSession: Boolean,
    val isSessionRepeat: Boolean,
    val name: String,
    val recommendedMaterials: List<String>,
    val sessionCategory: String,
    val sessionType: String,
    val therapyId: Int,
    val sessionId: String = "",
    val exercisesByDifficulty: List<ExercisesByDifficulty>? = null,
    val coreAudios: List<ExerciseAudio> = emptyList(),
) {
    // First exercise set whose difficulty is NORMAL
    val normalExercises: ExercisesByDifficulty? = exercisesByDifficulty?.firstOrNull {
        // An entry with a null difficulty makes this comparison false, so that entry is skipped.
        it.difficulty?.difficultyType == DifficultyType.NORMAL
    }

    /**
     * Computed on first access, and a null exercisesByDifficulty yields an empty list.
     */
    val lazyExercises: List<ExercisesByDifficulty> by lazy { exercisesByDifficulty.orEmpty() }

    val isAssessmentSession: Boolean = sessionType == "default_session"
}
