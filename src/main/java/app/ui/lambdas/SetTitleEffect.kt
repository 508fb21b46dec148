/*
 * Sets the chosen subtitle language as the player's preferred text language and keeps the
 * selector's other parameters.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.player4.VideoPlayerState

@Composable
internal fun SetTitleEffect(
    value: String?,
    videoPlayerState: VideoPlayerState
) {
    // Runs on first composition and again each time the language value changes, including a change
    // to or from null.
    LaunchedEffect(value) {

        // Prefer the selected subtitle language for text tracks
        val trackSelector = videoPlayerState.trackSelector
        trackSelector.setParameters(
            trackSelector.parameters.buildUpon().setPreferredTextLanguage(value).build()
        )

    }
}
