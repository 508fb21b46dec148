/*
 * Holds the destination to pop back to, where -1 means none was given.
 */
package feedback.state

import uistate.UiState

data class GenericFeedbackErrorUiState(
    val popToDestination: Int = -1
) : UiState()
