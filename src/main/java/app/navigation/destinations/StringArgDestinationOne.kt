/*
 * Decodes a SecondDemographicsRoute from the back-stack entry and hands it to MemberRouteHost.
 * MemberRouteHost picks the single-page or multi-step demographics screen from routeId, using the
 * view model, observer and callbacks given at construction; scope is ignored.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import enrollment.step.EnrollmentEvent

class StringArgDestinationOne(
    private val routeId: String,
    private val route: EnrollmentViewModel,
    private val navController: ActivityNavigationObserver,
    private val onBack: () -> Unit,
    private val onNavigate: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The entry must be registered under SecondDemographicsRoute, as toRoute decodes it as
        // that type.
        val event: EnrollmentEvent = backStackEntry.toRoute<EnrollmentEvent.SecondDemographicsRoute>()
        // The MOVE value of routeId gives the single-page screen with onBack, and anything else
        // gives the multi-step screen with onNavigate.
        MemberRouteHost.showMemberRoute(
            unitType = routeId,
            stepEvent = event,
            enrollmentViewModel = route,
            navObserver = navController,
            onBack = onBack,
            onNavigate = onNavigate
        )
    }
}
