/*
 * Turns an address back-stack entry into an AddressScreen. Invoke decodes the entry as an
 * AddressRoute event and hands it over with the navigation observer, view model and back callback
 * from construction.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import enrollment.shipaddress.AddressScreen
import enrollment.step.EnrollmentEvent

/**
 * Destination for the first address step. It renders AddressScreen and ignores scope.
 */
class OnboardingStepDestination(
    private val route: EnrollmentViewModel,
    private val onBack: () -> Unit,
    private val navController: ActivityNavigationObserver,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStack: NavBackStackEntry,
    ) {
        // This destination must be registered under AddressRoute, because toRoute decodes the
        // entry's arguments as that type.
        val event: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.AddressRoute>()
        // navController is handed to AddressScreen as navigator, and no close callback is passed,
        // unlike the LanleLix destinations.
        AddressScreen(
            navigator = navController,
            route = event,
            enrollmentViewModel = route,
            onBackAction = onBack
        )
    }
}
