/*
 * Hosts the navigation graph in a full-screen animated host that opens on LoadingDestination and
 * slides new pages in from the bottom unless a route sets its own transition.
 */
package app.splash.injection

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.navigation18.PageTransition
import navigation.AnimatedNavHost

@Composable
fun ProvideNavigation(
    context: Context,
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver
) = AnimatedNavHost(
    modifier = Modifier.fillMaxSize(),
    navController = navController,
    startDestination = LoadingDestination,
    defaultTransition = PageTransition.SlideInFromBottomTransition,
    navGraphBuilder = remember(context, activityNavigationObserver) {
        // Remembered on context and observer, so the graph builder is created again only when one
        // of them changes, not on every recomposition.
        SizeApplier(context, activityNavigationObserver)
    },
)
