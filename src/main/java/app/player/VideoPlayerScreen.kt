package app.player

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.player.routes.VideoPlayerRoute
import navigation.AnimatedNavHost

@Composable
fun show(navController: NavHostController, videoUri: String, onPlayerExit: (Long) -> Unit) {
    // The graph holds only the player route, so leaving happens through onPlayerExit rather than
    // back navigation.
    AnimatedNavHost(
        navController = navController,
        startDestination = VideoPlayerRoute,
        builder = {
            composable<VideoPlayerRoute>(content = videoPlayerContent(videoUri, onPlayerExit))
        }
    )
}
