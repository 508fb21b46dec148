package graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.enrollment5.EnrollmentUiState
import app.enrollment5.EnrollmentViewModel
import app.navigation.destinations.MixedRouteDestination
import app.navigation.destinations.StringArgDestinationFour
import app.navigation.destinations.StringArgDestinationOne
import app.navigation.destinations.StringArgDestinationThree
import app.navigation.destinations.StringArgDestinationTwo
import app.navigation18.ActivityNavigationObserver
import enrollment.step.EnrollmentEvent

/**
 * The enrollment steps whose screens are not built yet, each registered under its EnrollmentEvent route
 * onto the tree's destination for it (see EnrollmentGraphBuilder). EnrollmentGraphBuilder calls this once
 * these destinations compile; a step that compiles earlier moves its line into the builder.
 */
internal fun NavGraphBuilder.enrollmentStepsToBuild(
    observer: ActivityNavigationObserver,
    viewModel: EnrollmentViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    uiState: EnrollmentUiState,
) {
    // The demographics variants: EnrollmentGraphBuilder registers them onto DemographicsScreen until MemberRouteHost
    // (the Move unit's single-page screen) compiles; these five lines then take the place of those.
    composable<EnrollmentEvent.DemographicsRoute> {
        MixedRouteDestination(uiState.unit, viewModel, observer, onBack, onClose)(this, it)
    }
    composable<EnrollmentEvent.SecondDemographicsRoute> {
        StringArgDestinationOne(uiState.unit, viewModel, observer, onBack, onClose)(this, it)
    }
    composable<EnrollmentEvent.ThirdDemographicsRoute> {
        StringArgDestinationTwo(uiState.unit, viewModel, observer, onBack, onClose)(this, it)
    }
    composable<EnrollmentEvent.FourthDemographicsRoute> {
        StringArgDestinationFour(uiState.unit, viewModel, observer, onBack, onClose)(this, it)
    }
    composable<EnrollmentEvent.FifthDemographicsRoute> {
        StringArgDestinationThree(uiState.unit, viewModel, observer, onBack, onClose)(this, it)
    }
}
