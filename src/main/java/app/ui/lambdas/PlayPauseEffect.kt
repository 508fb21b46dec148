/*
 * Keeps the player in step with the running flag: each change of isWorkoutRunning restarts the
 * effect, which calls play or pause once.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.workout.whiteboard.ClassWorkoutUiState
import app.player4.VideoPlayerState

@Composable
internal fun PlayPauseEffect(
    uiState: ClassWorkoutUiState,
    videoPlayerState: VideoPlayerState,
) {
    LaunchedEffect(uiState.isWorkoutRunning) {
        if (uiState.isWorkoutRunning) {
            videoPlayerState.play()
        } else {
            videoPlayerState.pause()
        }
    }
}
