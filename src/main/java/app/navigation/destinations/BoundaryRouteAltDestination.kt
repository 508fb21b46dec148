package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import gardenex.GardeNexScreen
import enrollment.step.EnrollmentEvent

/**
 * Same as BoundaryRouteDestination except for the route type. Both render GardeNexScreen.
 */
class BoundaryRouteAltDestination(
    private val route: EnrollmentViewModel,
    private val onBack: () -> Unit,
    private val navController: ActivityNavigationObserver,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStack: NavBackStackEntry,
    ) {
        // This destination must be registered under SecondGardeNexRoute, because toRoute
        // decodes the entry's arguments as that type.
        val stepEvent: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.SecondGardeNexRoute>()
        GardeNexScreen(
            activityNavigationObserver = navController,
            route = stepEvent,
            enrollmentViewModel = route,
            onBackAction = onBack
        )
    }
}
