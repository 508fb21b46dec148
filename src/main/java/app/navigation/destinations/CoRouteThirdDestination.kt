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

/**
 * Third clinical-forms destination. onNavigate reaches LanleLixScreen as onClose, separate
 * from onBack.
 */
class CoRouteThirdDestination(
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
        // This destination must be registered under ThirdLanleLixRoute, because toRoute
        // decodes the entry's arguments as that type.
        val event: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.ThirdLanleLixRoute>()
        LanleLixScreen(
            navController = navController,
            stepEvent = event,
            enrollmentViewModel = route,
            onBack = onBack,
            onClose = onNavigate
        )
    }
}
