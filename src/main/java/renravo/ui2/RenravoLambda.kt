/*
 * Builds the navigation destination for the bilateral introduction screen and connects its view
 * model's navigation output to the activity-level observer.
 */
package renravo.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.loki.introduction.BilateralIntroductionScreen
import app.loki.introduction.BilateralIntroductionViewModel
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals

/**
 * The lambda ignores its back stack entry; on each composition it gets the Hilt view model for the
 * current navigation entry and the current lifecycle owner.
 */
internal fun bilateralIntroductionDestination(
    navigationObserver: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val modifier = Modifier.background(ThemeLocals.colors.current.backgroundPrimary)
    val viewModel = hiltViewModel<BilateralIntroductionViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
    BilateralIntroductionScreen(modifier, viewModel)
}
