/*
 * Shows the time bar's scrubber while the controls are shown or the screen is locked, hides it
 * otherwise, and redraws the bar after each change.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R
import com.talratix.guarda.media.player.components.CustomDefaultTimeBar

internal fun ControlsTimeBarEffect(
    playerView: PlayerView,
    controlsShown: MutableState<Boolean>,
    isLocked: MutableState<Boolean>
) {
    // The non-null assertion throws if the view has no exo_progress child, so the player layout
    // must include one.
    val timeBar: CustomDefaultTimeBar = playerView.findViewById<CustomDefaultTimeBar>(R.id.exo_progress)!!
    if (controlsShown.value || isLocked.value) {
        timeBar.showScrubber = true
        // invalidate requests a redraw so the changed scrubber flag can appear on screen.
        timeBar.invalidate()
    } else {
        timeBar.showScrubber = false
        timeBar.invalidate()
    }
}
