package dashboard.academy.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation18.ActivityNavigationObserver
import app.navigation2.TutorialScreenContent
import app.streaks3.StreaksIntroRoute

/**
 * The streaks intro's nav host: one destination, StreaksIntroRoute, opened by the activity's link
 * (the activation travels in it as the route's params).
 */
@Composable
fun StreaksIntroNavHost(navController: NavHostController, navigationObserver: ActivityNavigationObserver) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = StreaksIntroRoute(),
        builder = remember(context) { TutorialScreenContent(context, navigationObserver) },
    )
}
