package seldaza

import activation.journey3.ActivationJourneyScreen
import activationjourney.ActivationJourneyViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import effects.KeepScreenOn
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

// The job that R8 merged into RouteScreenContent besides the workout submission (moved here
// unchanged): kind 0, the activation journey. activationjourney.ActivationJourneyViewModel stands
// nowhere in the tree, and the activation journey's screen is not built.
internal class RouteScreenContentOtherJobs(
    private val kind: Int,
    private val params: ActivityNavigationObserver,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                // hiltViewModel() scopes to the current ViewModelStoreOwner, normally this back
                // stack entry, so state survives recomposition.
                val viewModel: ActivationJourneyViewModel = hiltViewModel()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the view model, so observation starts once per instance instead of on
                // every recomposition.
                LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, params) }
                KeepScreenOn()
                ActivationJourneyScreen(Modifier.background(
                    LocalAppColors.current.background,
                    RectangleShape), viewModel)
            }
        }
    }
}
