package com.talratix.guarda.member.app.unified.lib.calibration

/**
 * This is one pressure sample tagged with its exercise. The target fields are null when no
 * achievable target is available.
 */
data class ExerciseTargetPressure(
    /** The exercise index */
    val exerciseIndex: Int,

    /** The pressure value */
    val pressureValue: Double,

    /** The index of the current achievable target, if available */
    val currentAchievableTargetIndex: Int?,

    /**  The value of the current achievable target, if available */
    val currentAchievableTargetValue: Double?,

    /** Whether the current achievable target is achieved, if available */
    val currentAchievableTargetIsAchieved: Boolean?,
)
