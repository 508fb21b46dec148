/*
 * Screen state for the exercise preview, holding one exercise that defaults to an empty one.
 */
package exercise.preview

import app.model3.Exercise2 as Exercise
import uistate.UiState

data class ExercisePreviewUiState(
    val exercise: Exercise = Exercise(),
) : UiState()
