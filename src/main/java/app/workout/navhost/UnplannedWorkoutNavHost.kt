/*
 * Builds a graph with a single destination. Its two arguments are nullable strings, and its
 * deep-link pattern is built from a string resource and those argument names. The screen gets only
 * the navigator.
 */
package app.workout.navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver
import app.unplanned.UnplannedWorkoutScreen
import com.talratix.guarda.R
import navigation.AnimatedNavHostDefaults

/**
 * UnplannedWorkoutActivity's graph: the unplanned workout, opened by the activity's link
 * (scheme://{deeplink_2131960276}/{unplanned_workout_type}/{unplanned_workout_id}, the activity type and the
 * draft session's id); its directions go to [navigator].
 */
@Composable
fun UnplannedWorkoutNavHost(navController: NavHostController, navigator: ActivityNavigationObserver) {
    // Read here because building the link pattern needs a context to load its string resource.
    val context = LocalContext.current
    // The start destination is the same route string as the graph's only composable, so the graph
    // opens on it.
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "unplanned_workout/{unplanned_workout_type}/unplanned_workout_id",
    ) {
        // With both arguments nullable, the destination opens even when the link or request leaves
        // one out.
        composable(
            route = "unplanned_workout/{unplanned_workout_type}/unplanned_workout_id",
            arguments = listOf(
                navArgument("unplanned_workout_type") { type = NavType.StringType; nullable = true },
                navArgument("unplanned_workout_id") { type = NavType.StringType; nullable = true },
            ),
            deepLinks = listOf(
                NavDeepLink(context.buildRouteTemplate(
                    R.string.deeplink_2131960276,
                    listOf("unplanned_workout_type", "unplanned_workout_id")
                ))
            ),
        ) { UnplannedWorkoutScreen(navigator) }
    }
}
