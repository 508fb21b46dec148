/*
 * Holds a therapist picture URL and name for a UiState, both defaulting to empty.
 */
package ui.common

import uistate.UiState

data class PostConversationIntroUiState(
    val therapistPictureUrl: String = "",
    val therapistName: String = "",
) : UiState()
