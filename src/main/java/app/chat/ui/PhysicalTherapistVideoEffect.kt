/*
 * Plays the controller when autoPlay is true, rerunning only when autoPlay changes, not when the
 * controller does.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.player4.VideoPlayerState

@Composable
fun PhysicalTherapistVideoEffect(
    autoPlay: Boolean,
    controller: VideoPlayerState
) {
    LaunchedEffect(autoPlay) {
        controller.takeIf { autoPlay }?.play()
    }
}
