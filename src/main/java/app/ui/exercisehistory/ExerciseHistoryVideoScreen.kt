package app.ui.exercisehistory

import androidx.compose.runtime.Composable
import app.player4.VideoPlayerState
import i5.J_2
import navigation.AnimatedNavHost

@Composable
fun ExerciseHistoryVideoScreen(
    navController: J_2,
    videoUri: String,
    onVideoEnded: (VideoPlayerState) -> Unit,
    onPlayerExit: (Long) -> Unit
) {
    // The start route must match a destination the builder registers, or the host fails when it is
    // created.
    AnimatedNavHost(
        navController = navController,
        startDestination = "exerciseHistoryVideoScreen",
        builder = { exerciseHistoryVideoDestination(onVideoEnded, videoUri, onPlayerExit) }
    )
}
