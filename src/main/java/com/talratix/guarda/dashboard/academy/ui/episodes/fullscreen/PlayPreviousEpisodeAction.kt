/*
 * Callback for the previous-episode button; it asks the view model to play the episode one index
 * below the current one, tagged "player_buttons".
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import androidx.compose.runtime.State
import player.AcademyFullscreenPlayerViewModel
import player.PlayerUiState

class PlayPreviousEpisodeAction(
    private val receiver: AcademyFullscreenPlayerViewModel
) : () -> Unit {
    override fun invoke() {
        val uiState: State<PlayerUiState> = receiver.uiState
        // Does nothing while hasPreviousEpisode is false.
        if (uiState.value.hasPreviousEpisode) {
            receiver.playEpisode(
                uiState.value.currentEpisodeIndex - 1,
                "player_buttons"
            )
        }
    }
}
