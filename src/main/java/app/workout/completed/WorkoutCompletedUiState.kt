/*
 * Holds the workout-completed screen's star counts, exercise counts and phoenix flag, with zero,
 * null or false defaults.
 */
package app.workout.completed

import uistate.UiState

data class WorkoutCompletedUiState(
    val sessionStarsMax: Int = 0,
    val sessionStarsAchieved: Int = 0,
    val sessionStarsBonus: Int? = null,
    val totalExercises: Int? = null,
    val completedExercises: Int? = null,
    val isPhoenixVisible: Boolean = false,
) : UiState()
