/*
 * Sets up a full-size animated navigation host whose graph has a single destination, keyed by the
 * VideoPlayerRoute type, which renders VideoPlayerContent. The caller supplies the controller and
 * the observer that receives the screen's navigation directions. The context is used only to build
 * the deep link's base path from a string resource.
 */
package app.navigation10

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.buildRouteTemplate
import app.ui.provider.NoOpNavConfig
import com.talratix.guarda.R
import app.navigation18.ActivityNavigationObserver
import seldaza.VideoPlayerRoute
import androidx.navigation.NavHostController
import navigation.AnimatedNavHostDefaults as AnimatedNavHost

/**
 * Hosts the video player navigation graph, starting at [VideoPlayerRoute].
 */
@Composable
fun VideoPlayerNavHost(
    context: Context,
    navController: NavHostController,
    navEntry: ActivityNavigationObserver
) {
    // The host's graph route is a fresh VideoPlayerRoute instance, and the same type is also its
    // only composable destination.
    AnimatedNavHost(
        navController = navController,
        modifier = Modifier.fillMaxSize(),
        route = VideoPlayerRoute()
    ){
        // The link that opens the player (guarda://video-player/{uri}) hands the video's uri on.
        composable<VideoPlayerRoute>(
            deepLinks = listOf(
                navDeepLink<VideoPlayerRoute>(
                    basePath = context.buildRouteTemplate(R.string.deeplink_host_video_player),
                    deepLinkBuilder = NoOpNavConfig
                )
            )
        ) { VideoPlayerContent(navEntry = navEntry) }
    }
}
