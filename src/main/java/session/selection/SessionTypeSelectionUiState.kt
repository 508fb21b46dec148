package session.selection

import uistate.UiState

/**
 * UI state of the session type selection screen.
 *
 * @property isSessionRepeat Whether the session is a repeat occurrence.
 */
data class SessionTypeSelectionUiState(
    val isSessionRepeat: Boolean = false,
) : UiState()
