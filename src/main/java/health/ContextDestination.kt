package health

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation.compose.UnplannedActivityRoute
import app.navigation18.ActivityNavigationObserver
import app.profile.edit.SettingsNavGraph
import navigation.AnimatedNavHostDefaults

// Moved out of app/health/AppNavigation.kt, where R8 merged it with other jobs' helpers: the graph of
// UnplannedActivityActivity, which opens on its one route.
@Composable
fun NavHostController.contextDestination(
    activityNavigationObserver: ActivityNavigationObserver,
    onBackButtonClick: () -> Unit,
) {
    val navController = this
    val context = LocalContext.current
    // The route is not remembered, so a new instance is made on every recomposition.
    val route = UnplannedActivityRoute()
    // The current context is a key too, so a configuration change that swaps it rebuilds the
    // graph.
    val content =
        remember(
            context,
            activityNavigationObserver,
            onBackButtonClick,
        ) {
            SettingsNavGraph(context, activityNavigationObserver, onBackButtonClick)
        }
    AnimatedNavHostDefaults(
        navController = navController,
        route = route,
        builder = content,
    )
}
