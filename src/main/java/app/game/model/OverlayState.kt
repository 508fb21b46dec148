/*
 * Closed set of overlay states, each a singleton object carrying no data.
 */
package app.game.model

sealed class OverlayState {
    data object None : OverlayState()
    data object PauseMenu : OverlayState()
    data object ConnectionLost : OverlayState()
    data object SkipExercise : OverlayState()
}
