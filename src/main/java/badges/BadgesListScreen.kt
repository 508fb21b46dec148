package badges

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.about.AboutActionHandler
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults

@Composable
fun BadgesListScreen(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
    onBackAction: () -> Unit,
) {
    // The start destination must match a route name registered inside this host.
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "badgesListScreen"
    ) {
        // Back presses and navigation events go through the activity observer.
        AboutActionHandler(
            observer = activityObserver,
            onBackAction = onBackAction
        )
    }
}
