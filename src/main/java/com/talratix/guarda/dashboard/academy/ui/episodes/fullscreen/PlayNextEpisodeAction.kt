/*
 * Callback for the next-episode button; it asks the view model to skip ahead, tagged
 * "player_buttons".
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import player.AcademyFullscreenPlayerViewModel

class PlayNextEpisodeAction(
    private val receiver: AcademyFullscreenPlayerViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.skipToNextEpisode("player_buttons")
    }
}
