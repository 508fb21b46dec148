package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.enrollment5.EnrollmentUiState
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import enrollment.step.EnrollmentEvent

/**
 * The enrollment steps' animated nav host. Its body is ContextScreenLambda: the start event gets
 * the member's unit as its route, and graph.EnrollmentGraphBuilder registers the steps.
 */
@Composable
fun EnrollmentNavGraph(
    navController: NavHostController,
    startDestination: EnrollmentEvent?,
    session: ActivityNavigationObserver,
    viewModel: EnrollmentViewModel,
    onBack: () -> Unit,
    onHelpButtonClick: () -> Unit,
    uiState: EnrollmentUiState,
    unitType: String
) {
    ContextScreenLambda(navController, startDestination, session, viewModel, onBack, onHelpButtonClick, uiState, unitType)
        .invoke(currentComposer, 0)
}
