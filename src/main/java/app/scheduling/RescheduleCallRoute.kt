package app.scheduling

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.reschedule.rescheduleCallDestination
import navigation.AnimatedNavHostDefaults

/**
 * The reschedule screen's nav host (moved out of ComposeUtils.kt, whose other helpers are not built):
 * it starts on the reschedule destination, which the activity's link fills with the appointment's uuid.
 */
@Composable
fun RescheduleCallRoute(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver?,
) {
    val context = LocalContext.current
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "rescheduleCall/{uuid}",
        builder = { rescheduleCallDestination(context, activityObserver) }
    )
}
