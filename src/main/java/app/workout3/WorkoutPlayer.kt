/*
 * Wraps VideoPlayer so that play and pause follow a flag supplied by the caller, and the
 * background colour follows the highlighted style. The flag, the URI and onEnded are all read
 * through caller lambdas and handed to the remembered player state or to VideoPlayer unchanged.
 */
package app.workout3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.compose.screen.ThemeLocals.LocalAppColors
import app.player2.VideoPlayer
import app.player4.VideoPlayerState
import app.player4.rememberVideoPlayerState

@Composable
fun WorkoutPlayer(
    isHighlighted: Boolean,
    onProvideVideoIsPlaying: () -> Boolean,
    onEnded: (VideoPlayerState) -> Unit,
    onProvideVideoUri: () -> String,
) {
    val player = rememberVideoPlayerState(isPlaying = onProvideVideoIsPlaying(), onEnded = onEnded)
    // The effect is keyed on the flag's current value, so it reruns only when that value changes
    // between recompositions. It then calls play or pause on the same remembered state.
    LaunchedEffect(onProvideVideoIsPlaying()) {
        if (onProvideVideoIsPlaying()) {
            player.play()
        } else {
            player.pause()
        }
    }
    // Background colour and click handler depend on the highlighted style
    val (backgroundColor, onClick) = if (isHighlighted) {
        LocalAppColors.current.videoBackgroundHighlighted.toArgb() to remember { {} }
    } else {
        LocalAppColors.current.videoBackground.toArgb() to remember { {} }
    }
    // The URI is read again on every recomposition and passed through as is.
    val source = onProvideVideoUri()
    VideoPlayer(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = backgroundColor,
        uri = source,
        state = player,
        overlay = {},
        resizeMode = 0,
        onClick = onClick,
    )
}
