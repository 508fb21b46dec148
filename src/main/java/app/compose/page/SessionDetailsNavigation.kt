/*
 * Builds an animated navigation graph holding the session details screen and the exercise history
 * screen, then shows a full-size toast alongside it. The back callback goes to both screens, and
 * the observer goes only to the history screen.
 */
package app.compose.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.session.ui3.SessionDetailsBaseViewModel
import app.ui.components4.ShowToast
import app.ui.exercisehistory.exerciseHistoryScreen
import navigation.AnimatedNavHostDefaults

@Composable
fun sessionDetailsNavigation(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    viewModel: SessionDetailsBaseViewModel,
    onBack: () -> Unit,
) {
    // Starts on the argument-free SessionDetails route; the details screen takes its data from the
    // passed view model, not from route arguments.
    AnimatedNavHostDefaults(
        navController = navController,
        route = SessionDetails(),
    ) {
        composable<SessionDetails> {
            SessionDetailsScaffold(
                viewModel = viewModel,
                onBackAction = onBack,
            )
        }
        // An exercise's history, as the details' exercise rows open it.
        composable<ExerciseHistory>(content = exerciseHistoryScreen(onBack, navigationObserver))
    }
    ShowToast(modifier = Modifier.fillMaxSize())
}
