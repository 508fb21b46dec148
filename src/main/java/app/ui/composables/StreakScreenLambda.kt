/*
 * Returns a navigation destination body that gets a Hilt StreaksLostViewModel, starts its event
 * collection and renders StreaksCelebrationScreen from the view model's current state, sending
 * actions and closing back to the view model.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.Navigator
import app.streaks.ui.StreaksCelebrationScreen
import app.streaks.ui.StreaksLostViewModel

fun streakScreenLambda(navigator: Navigator): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<StreaksLostViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so collection starts once for each view model instance
        // and is cancelled when this destination leaves composition.
        viewModel.collectEvents(lifecycleOwner, navigator)
    }
    val state = viewModel.state.value
    StreaksCelebrationScreen(
        navigator,
        state.streaks,
        state.title,
        state.highlighted,
        true,
        onAction = { first, second -> viewModel.onAction(first, second) },
        onClose = viewModel::onClose
    )
}
