package app.splash

import uistate.UiState

/**
 * The splash screen's state: it shows the same content throughout, so it holds nothing.
 */
class SplashUiState : UiState()

val initialSplashUiState = SplashUiState()
