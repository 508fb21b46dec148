/*
 * Shows or hides the PlayerView's controller to match controlsVisible, reading that state once per
 * call.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

internal fun PlayerControlsVisibilityEffect(
    controlsVisible: MutableState<Boolean>,
    playerView: PlayerView
) {
    when (controlsVisible.value) {
        true -> {
            playerView.showController()
        }

        false -> {
            playerView.hideController()
        }
    }
}
