package app.compose.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.session.ui3.SessionDetailsBaseViewModel
import app.ui.components4.ShowToast
import navigation.AnimatedNavHostDefaults

@Composable
fun sessionDetailsNavigation(
    navController: NavController,
    activityObserver: ActivityNavigationObserver,
    viewModel: SessionDetailsBaseViewModel,
    onBackAction: () -> Unit,
) {
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = SessionDetails(),
    ) {
        composable<SessionDetails> {
            // Every destination gets this one view model rather than its own.
            SessionDetailsScaffold(
                viewModel = viewModel,
                onBackAction = onBackAction,
            )
        }
    }
    // Emitted after the nav host and sized to fill the screen.
    ShowToast(modifier = Modifier.fillMaxSize())
}
