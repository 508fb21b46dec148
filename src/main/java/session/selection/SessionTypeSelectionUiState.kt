package session.selection

import app.layout.RemappingEncoder

/**
 * UI state of the session type selection screen.
 *
 * @property isSessionRepeat Whether the session is a repeat occurrence.
 */
internal data class SessionTypeSelectionUiState(
    val isSessionRepeat: Boolean = false,
) : RemappingEncoder(5)
