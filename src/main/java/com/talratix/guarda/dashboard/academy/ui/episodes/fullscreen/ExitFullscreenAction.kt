/*
 * Callback for the player's exit event: it sends a Finish navigation event through the view model,
 * then calls onFullscreenExited.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import core.NavigationEvent
import player.AcademyFullscreenPlayerViewModel

class ExitFullscreenAction(
    private val receiver: AcademyFullscreenPlayerViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.sendEvent(NavigationEvent.Finish(null, 0, 15, false))
        receiver.onFullscreenExited()
    }
}
