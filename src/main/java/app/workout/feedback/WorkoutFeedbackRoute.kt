/*
 * Binds the Move feedback screen to a view model scoped to the back stack entry and sends that
 * view model's directions to the navigator.
 */
package app.workout.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver

/** The graph's workout feedback destination: the Move feedback screen, its directions handed to [navigator]. */
@Composable
fun WorkoutFeedbackRoute(navigator: ActivityNavigationObserver, entry: NavBackStackEntry) {
    val viewModel: MoveFeedbackViewModel = hiltViewModel(entry)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so its directions are observed once, under the current lifecycle
    // owner.
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigator) }
    MoveFeedbackScreen(viewModel)
}
