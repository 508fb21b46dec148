package app.workout.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chat.ui3.MonaLisaChatViewModel
import app.navigation18.ActivityNavigationObserver
import navhost.CustomAnimatedNavHost as AnimatedNavHost
import navigation2.HomeRoute
import navigation2.NavHostBuilder
import androidx.navigation.NavHostController

/**
 * The AI chat's nav host (MonaLisaActivity): its graph starts on the chat's home. The Dawn onboarding's content and the
 * band's data mappers that R8 merged into this file stand in DashboardScreensOtherJobs.
 */
@Composable
fun ScreenNavigation(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
    viewModel: MonaLisaChatViewModel
) {
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController, startDestination = HomeRoute,
        builder = remember(activityObserver, viewModel, context) {
            NavHostBuilder(activityObserver, viewModel, context)
        }
    )
}
