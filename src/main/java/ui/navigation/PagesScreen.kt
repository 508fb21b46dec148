/*
 * Picks one of two navigation destinations by an integer variant, and both use the same navigator.
 * Variant 0 wraps ContentLambda's session content in a themed Scaffold. Any other value shows the
 * streaks celebration screen, fills it from its view model's state and routes that view model's
 * directions to the navigator.
 */
package ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.streaks.ui.StreaksCelebrationScreen
import app.streaks.ui.StreaksRewardEarnedUiState
import app.streaks.ui.StreaksRewardEarnedViewModel
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Destination content for a navigation graph; [variant] selects which screen is shown.
 */
class PagesScreen(
    private val navigator: ActivityNavigationObserver,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (variant) {
            0 -> {
                // The padding the Scaffold supplies is applied by ContentLambda's variant 0 to the
                // session screen.
                Scaffold(backgroundColor = LocalAppColors.current.background) { paddingValues ->
                    ContentLambda(navigator, 0)(paddingValues)
                }
            }
            else -> {
                val viewModel = hiltViewModel<StreaksRewardEarnedViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the view model, so observation starts once per instance rather than on
                // every recomposition.
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, navigator)
                }
                // The cast requires the view model's current state to be a
                // StreaksRewardEarnedUiState; any other state throws ClassCastException.
                val state = viewModel.state.value as StreaksRewardEarnedUiState
                // The celebration screen gets the navigator directly and the view model's
                // onShowPage and onClose as callbacks.
                StreaksCelebrationScreen(
                    navigator,
                    state.streakDays,
                    state.title,
                    state.isLoading,
                    state.isCompleted,
                    subtitle = state.subtitle,
                    onShowPage = viewModel::onShowPage,
                    onClose = viewModel::onClose,
                )
            }
        }
    }
}
