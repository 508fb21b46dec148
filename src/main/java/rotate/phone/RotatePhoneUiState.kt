/*
 * Holds the rotate-phone step's loading, error and loaded-session state, and starts out loading.
 */
package rotate.phone

import uistate.UiState
import app.workout.WorkoutSession

internal data class RotatePhoneUiState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val workoutSession: WorkoutSession? = null
) : UiState()
