/*
 * Hosts the app's navigation graph in a Box, starting at GamePausedRoute and filling the screen.
 * NavHostContent builds the graph from the observer and tracker passed in.
 */
package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation17.GamePausedRoute
import app.navigation18.ActivityNavigationObserver
import app.sensor.SessionTimeTracker

@Composable
fun AppNavHost(
    navController: NavHostController,
    host: ActivityNavigationObserver?,
    sensorConnectionState: SessionTimeTracker
) {
    Box {
        // The builder is remembered with host and tracker as keys, so a new NavHostContent is made
        // only when one of them changes.
        NavHost(
            navController = navController,
            startDestination = GamePausedRoute,
            modifier = Modifier.fillMaxSize(),
            builder = remember(host, sensorConnectionState) { NavHostContent(host, sensorConnectionState) }
        )
    }
}
