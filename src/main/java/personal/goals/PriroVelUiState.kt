/*
 * Holds the flags and the goal section for the goal screen; every field defaults to false or null.
 */
package personal.goals

import goals.PriroVel
import uistate.UiState

data class PriroVelUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val isToShowRequiredFieldError: Boolean = false,
    val priroVel: PriroVel? = null,
    val isToUpdateHome: Boolean = false,
    ): UiState()
