/*
 * Builds the exercise history destination for animated navigation. It gets a Hilt view model and
 * sends that view model's navigation directions to the navigator. It then draws the content in a
 * full-size scaffold with a bottom sheet driven by the view model's state.
 */
package app.ui.exercisehistory

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.exercise.history.ExerciseHistoryContent
import app.exercise.history.ExerciseHistoryViewModel
import app.exercise.history.bottomSheet
import androidx.compose.foundation.layout.fillMaxSize
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Returns the destination's content lambda rather than composing directly, so the navigation graph
 * supplies the back stack entry when it shows this screen.
 */
internal fun exerciseHistoryScreen(
    onBack: () -> Unit,
    navigator: ActivityNavigationObserver
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val exerciseHistoryViewModel: ExerciseHistoryViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Forwards the view model's navigation directions to the navigator
    LaunchedEffect(exerciseHistoryViewModel) {
        // The observation is tied to the composition's lifecycle owner, so the navigator only
        // receives directions while that owner is active. Keying the effect on the view model
        // registers it once per view model instance.
        exerciseHistoryViewModel.direction.observe(
            lifecycleOwner,
            navigator
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalAppColors.current.background,
    ) {
        // The back stack entry is passed through so the content can read its navigation arguments.
        ExerciseHistoryContent(backStackEntry, onBack, exerciseHistoryViewModel)
    }
    val uiState =
        exerciseHistoryViewModel.state.value
    bottomSheet(
        uiState,
        exerciseHistoryViewModel::setExerciseHistoryBottomSheetVisibility
    )
}
