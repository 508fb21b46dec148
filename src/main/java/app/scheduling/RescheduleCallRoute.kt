package app.scheduling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.ui.provider.NavHostContent
import navigation.AnimatedNavHostDefaults

/**
 * The reschedule screen's nav host (moved out of ComposeUtils.kt, whose other helpers are not built):
 * the provider graph (NavHostContent, kind 1) started on the reschedule destination, which the activity's link fills
 * with the appointment's uuid.
 */
@Composable
fun RescheduleCallRoute(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
) {
    val context = LocalContext.current
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "rescheduleCall/{uuid}",
        builder = remember(context, activityObserver) { NavHostContent(1, context, activityObserver) }
    )
}
