package app.ui.compose6

import uistate.UiState

// UI state returned by RiveLoadTracker.
data object EmptyRiveState : UiState()
