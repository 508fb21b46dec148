/*
 * Decodes a FourthDemographicsRoute from the back-stack entry and lets MemberRouteHost choose the
 * demographics screen from routeId. Every other value comes from the constructor, and scope is
 * ignored.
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

class StringArgDestinationFour(
    private val routeId: String,
    private val route: EnrollmentViewModel,
    private val navController: ActivityNavigationObserver,
    private val onBack: () -> Unit,
    private val onNavigate: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val event: EnrollmentEvent = backStackEntry.toRoute<EnrollmentEvent.FourthDemographicsRoute>()
        // routeId is compared with the MOVE unit type, so it decides whether onBack or onNavigate
        // reaches the screen.
        MemberRouteHost.showMemberRoute(routeId, event, route, navController, onBack, onNavigate)
    }
}
