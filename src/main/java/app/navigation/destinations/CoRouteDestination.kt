/*
 * Builds the LanleLixScreen destination for the first LanleLix step. Invoke decodes the back-stack
 * entry as a LanleLixRoute and forwards it with the navigation observer, view model and callbacks
 * given at construction; scope is ignored.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import quadenex.LanleLixScreen
import enrollment.step.EnrollmentEvent

class CoRouteDestination(
    private val navController: ActivityNavigationObserver,
    private val route: EnrollmentViewModel,
    private val onBack: () -> Unit,
    private val onNavigate: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStack: NavBackStackEntry,
    ) {
        // This destination must be registered under LanleLixRoute, because toRoute decodes the
        // entry's arguments as that type.
        val stepEvent: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.LanleLixRoute>()

        // onNavigate reaches the screen as onClose.
        LanleLixScreen(
            navController = navController,
            stepEvent = stepEvent,
            enrollmentViewModel = route,
            onBack = onBack,
            onClose = onNavigate
        )
    }
}
