/*
 * Holds the route a session screen starts on, null until chosen.
 */
package app.ui.hilt

import uistate.UiState

data class SessionUiState(val startDestination: String? = null) : UiState()
