/*
 * Screen state for loading the next session; the default of no error shows the loading indicator.
 */
package app.game.nextsession

import uistate.UiState

data class NextSessionLoadUiState(
    val isError: Boolean = false
) : UiState()
