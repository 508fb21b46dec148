/*
 * Registers the full-screen video route in a navigation graph. The route keeps a player state
 * remembered while it is composed. The close button and back share one exit lambda that reads the
 * player's position when it is called, so both report the same value.
 */
package app.ui.exercisehistory

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.player2.VideoPlayer
import app.player4.VideoPlayerState
import app.player4.rememberVideoPlayerState

/**
 * The exercise's video, full screen on black: it plays at once in the Media3 player; its end calls
 * [onVideoEnded], the close button and back call [onPlayerExit] with the position reached.
 */
fun NavGraphBuilder.exerciseHistoryVideoDestination(
    onVideoEnded: (VideoPlayerState) -> Unit,
    videoUri: String,
    onPlayerExit: (Long) -> Unit,
) {
    composable("exerciseHistoryVideoScreen") {
        // isPlaying true starts playback as soon as the screen opens; onVideoEnded receives the
        // whole player state.
        val playerState = rememberVideoPlayerState(isPlaying = true, onEnded = onVideoEnded)
        // The position is read each time exit runs, not when the lambda is created, so it reflects
        // how far playback has got.
        val exit = { onPlayerExit(playerState.player.currentPosition) }
        // Back is intercepted here, so the route is not popped on its own; onPlayerExit has to
        // navigate.
        BackHandler(onBack = exit)
        // The black box shows behind the letterboxed video that RESIZE_MODE_FIT leaves. The player
        // takes the Android int colour, while the box takes the Compose Color.
        Box(Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black)) {
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                backgroundColor = Color.BLACK,
                uri = videoUri,
                state = playerState,
                overlay = {},
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
                onClick = {},
            )
            // Declared after the player inside the Box, so it draws on top of the player in the
            // top-end corner.
            IconButton(onClick = exit, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = androidx.compose.ui.graphics.Color.White)
            }
        }
    }
}
