/*
 * Hosts the exercise history video in its own nested navigation host, which has a single start
 * destination and no page transition.
 */
package app.ui.exercisehistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation18.PageTransition
import app.player4.VideoPlayerState
import navigation.AnimatedNavHost

@Composable
fun ExerciseHistoryVideoScreen(
    navController: NavHostController,
    videoUri: String,
    onVideoEnded: (VideoPlayerState) -> Unit,
    onPlayerExit: (Long) -> Unit
) {
    // No route is given, and the builder registers the one video destination with the URI and both
    // player callbacks.
    AnimatedNavHost(
        modifier = Modifier,
        navController = navController,
        startDestination = "exerciseHistoryVideoScreen",
        route = null,
        animation = { PageTransition.NoAnimation },
        builder = { exerciseHistoryVideoDestination(onVideoEnded, videoUri, onPlayerExit) }
    )
}
