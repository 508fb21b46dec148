/*
 * Hosts a navigation graph whose start destination is the badges list. Inside it, BadgeScreen is
 * shown, the view model's directions are forwarded to the activity's observer, and back presses go
 * to the caller.
 */
package badges

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.badges7.BadgesListViewModel
import app.badges8.BadgeScreen
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults

@Composable
fun BadgesListScreen(
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
    onBackAction: () -> Unit,
) {
    // The start destination string must equal the one registered by badgesListDestination, or the
    // host has nothing to show.
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "badgesListScreen"
    ) {
        badgesListDestination(
            observer = activityObserver,
            onBackAction = onBackAction
        )
    }
}

/**
 * The badges list: the member's badge categories (BadgeScreen), its view model's directions handed to the
 * activity's observer, and back leaving the screen.
 */
fun NavGraphBuilder.badgesListDestination(
    observer: ActivityNavigationObserver,
    onBackAction: () -> Unit,
) {
    composable("badgesListScreen") {
        val viewModel = hiltViewModel<BadgesListViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the direction observer is attached once per view model
        // instance rather than on each recomposition.
        LaunchedEffect(viewModel) {
            NavigationViewModelObserver(viewModel, lifecycleOwner, observer).observe()
        }
        BackHandler(onBack = onBackAction)
        BadgeScreen(viewModel, rememberLazyListState())
    }
}
