/*
 * Composable that hosts an animated navigation graph for the rotate-phone flow, using a
 * slide-in-from-right faded transition. The graph's start route is a WorkoutRotatePhoneRoute built
 * with its default arguments. Its destinations are built from the current Android context and the
 * activity navigation observer.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation18.ActivityNavigationObserver
import androidx.navigation.NavHostController
import app.navigation18.PageTransition.SlideInFromRightFadedTransition
import navigation.AnimatedNavHostDefaults as AnimatedNavHost

/**
 * Hosts the workout rotate-phone navigation graph, starting at [WorkoutRotatePhoneRoute].
 */
@Composable
fun rotatePhoneScreen(
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver
) {
    val context = LocalContext.current
    // The builder lambda is remembered and keyed on context and observer, so it is rebuilt only
    // when one of them changes, not on every recomposition.
    AnimatedNavHost(
        navController = navController,
        route = WorkoutRotatePhoneRoute(),
        animation = SlideInFromRightFadedTransition,
        builder = remember(context, activityNavigationObserver) {
            { workoutRotatePhoneDestination(context, activityNavigationObserver) }
        },
    )
}
