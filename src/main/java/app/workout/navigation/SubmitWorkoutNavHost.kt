package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.compose2.NavGraphLambda
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults

/**
 * SubmitWorkoutActivity's graph: the workout's submission, opened by the activity's link
 * (scheme://workout-submit/{submit_info_id}, the session's id); its directions go to [navigator].
 */
@Composable
fun SubmitWorkoutNavHost(navController: NavHostController, navigator: ActivityNavigationObserver) {
    val context = LocalContext.current
    AnimatedNavHostDefaults(navController = navController, startDestination = "submit_workout/{submit_info_id}/{submit_info_is_demo}") {
        NavGraphLambda(0, context, navigator)(this)
    }
}
