/*
 * Holds the assessment loading screen's state: the loading and error flags plus the assessment and
 * workout sessions, if any.
 */
package app.assessment.session

import uistate.UiState
import app.sections.AssessmentSession
import app.workout.WorkoutSession

data class AssessmentEvveVioCVUiState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val assessmentSession: AssessmentSession? = null,
    val workoutSession: WorkoutSession? = null,
) : UiState()
