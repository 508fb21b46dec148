package host

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults
import ui.clientselection.components.NavCallbacks

/**
 * WorkoutResultActivity's graph: the Move session's feedback, opened by the activity's link
 * (scheme://workout-feedback/{workout_feedback_id}, the session result's id); its directions go to [navigator].
 */
@Composable
fun NavigationHost(navController: NavHostController, navigator: ActivityNavigationObserver) {
    val context = LocalContext.current
    AnimatedNavHostDefaults(navController = navController, startDestination = "workout_feedback/{workout_feedback_id}") {
        NavCallbacks(1, context, navigator)(this)
    }
}
