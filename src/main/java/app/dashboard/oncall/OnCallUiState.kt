/*
 * Screen state: loading and error flags plus the loaded user, if any.
 */
package app.dashboard.oncall

import uistate.UiState
import app.me.User2

data class OnCallUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val user: User2? = null,
) : UiState()
