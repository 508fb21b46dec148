/*
 * Renders AddressScreen for the second address step. Invoke decodes the back-stack entry as a
 * SecondAddressRoute event and passes it on with the navigation observer, view model and back
 * callback set at construction; scope is unused.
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

class SecondOnboardingStepDestination(
    private val route: EnrollmentViewModel,
    private val onBack: () -> Unit,
    private val navController: ActivityNavigationObserver,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStack: NavBackStackEntry,
    ) {
        // Registering this destination under any other route type would make toRoute decode the
        // wrong arguments.
        val event: EnrollmentEvent = navBackStack.toRoute<EnrollmentEvent.SecondAddressRoute>()

        AddressScreen(
            navigator = navController,
            route = event,
            enrollmentViewModel = route,
            onBackAction = onBack
        )
    }
}
