/*
 * Holds a session's counts and duration; minutes default to seconds over 60, rounded, so 90
 * seconds gives 2.
 */
package app.sections

import kotlin.math.roundToInt

data class GoSession(
    val sessionId: Int,
    val sessionNumber: Int,
    val durationInSeconds: Int,
    val durationInMinutes: Int = (durationInSeconds.toDouble() / 60).roundToInt(),
    val totalExercises: Int,
    val newExercises: Int?,
    val isPerformed: Boolean,
    val materials: List<String>?
)
