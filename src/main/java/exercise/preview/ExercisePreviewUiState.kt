package exercise.preview

import model.Exercise
import uistate.UiState

/**
 * The default Exercise lets a state exist before the route argument is parsed.
 */
data class ExercisePreviewUiState(
    val exercise: Exercise = Exercise(),
) : UiState()
