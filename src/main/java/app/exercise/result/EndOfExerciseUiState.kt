/*
 * Values for the exercise result screen, with defaults of 56 out of 100.
 */
package app.exercise.result

import uistate.UiState

data class EndOfExerciseUiState(
    val currentExerciseIndex: Int = 0,
    val percentage: Int = 56,
    val resultValue: Int = 56,
    val outOfValue: Int = 100,
) : UiState()
