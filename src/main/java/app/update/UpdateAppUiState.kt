/*
 * A single stateless object that serves as the update-app screen's only UI state.
 */
package app.update

import uistate.UiState

data object UpdateAppUiState : UiState()
