/*
 * Plays one video URI full screen inside its own navigation host. show starts the host at a
 * VideoPlayerRoute built from the URI and registers a single destination for that route type. The
 * destination's content asks for non-dark status bar icons, fills the screen with the player
 * background inside the system bar insets, and hosts PlayerScreen with a player state created to
 * start playing.
 */
package app.player

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.screen.ThemeLocals.LocalAppColors
import app.player2.PlayerScreen
import app.player4.rememberVideoPlayerState
import app.ui.support.SystemBarsEffect
import navigation.AnimatedNavHostDefaults as AnimatedNavHost
import seldaza.VideoPlayerRoute

@Composable
fun show(navController: NavHostController, videoUri: String, onPlayerExit: (Long) -> Unit) {
    // The route object and the content lambda both get the same videoUri, so the destination plays
    // the URI it was started with.
    AnimatedNavHost(
        navController = navController,
        route = VideoPlayerRoute(videoUri),
        builder = {
            composable<VideoPlayerRoute>(content = videoPlayerContent(videoUri, onPlayerExit))
        }
    )
}

/**
 * videoUri and onPlayerExit are captured when this lambda is built; the NavBackStackEntry passed
 * at composition is ignored, so route arguments are never read here.
 */
fun videoPlayerContent(
    videoUri: String,
    onPlayerExit: (Long) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarsEffect(darkStatusBarIcons = false)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.playerBackground)
            .systemBarsPadding()
    ) {
        // The end callback below reads currentPosition from this same playerState's player, so the
        // position reported is the one this PlayerScreen reached.
        val playerState = rememberVideoPlayerState(isPlaying = true)
        // The natural end of playback reports through onPlayerExit with the position reached.
        PlayerScreen(
            modifier = Modifier.fillMaxSize(),
            videoUri = videoUri,
            playerState = playerState,
            playerLayoutRes = 0,
            playerViewId = 0,
            onPlaybackEnded = { onPlayerExit(playerState.player.currentPosition) },
        )
    }
}
