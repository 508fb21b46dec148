/*
 * Holds the chat host's start route, which is null until one is chosen.
 */
package app.hilt

import uistate.UiState
import app.navigation18.NavRoute

data class PhoenixChatUiState(val startDestination: NavRoute? = null): UiState()
