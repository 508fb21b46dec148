/*
 * Adapts a navigation back-stack entry into a LanleLixScreen call. Invoke decodes the entry's
 * arguments as a SecondLanleLixRoute event and passes it on with the navigation observer, view
 * model and two callbacks held from construction. The scope parameter is not used.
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

class CoRouteAltDestination(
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
        // This destination must be registered under SecondLanleLixRoute, because toRoute
        // decodes the entry's arguments as that type.
        val stepEvent: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.SecondLanleLixRoute>()

        // onNavigate is passed as onClose, so the screen gets a close action separate from onBack.
        LanleLixScreen(
            navController = navController,
            stepEvent = stepEvent,
            enrollmentViewModel = route,
            onBack = onBack,
            onClose = onNavigate
        )
    }
}
