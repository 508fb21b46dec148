package app.player2

import S0.t0_2
import androidx.media3.ui.PlayerView

internal fun PlayerControlsVisibilityEffect(
    controlsVisible: t0_2<Boolean>,
    playerView: PlayerView
) {
    when (controlsVisible.value) {
        true -> {
            playerView.h(playerView.g())
        }

        false -> {
            // When H is null, the hidden branch does nothing.
            playerView.H?.g()
        }
    }
}
