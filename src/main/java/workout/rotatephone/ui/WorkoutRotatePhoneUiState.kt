/*
 * Holds whether the rotate-phone animation is visible.
 */
package workout.rotatephone.ui

import uistate.UiState

data class WorkoutRotatePhoneUiState(
    val showAnimation: Boolean = true,
) : UiState()
