package seldaza

import activation.journey3.ActivationJourneyScreen
import activationjourney.ActivationJourneyViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import effects.BindViewEffect
import app.navigation18.ActivityNavigationObserver
import systembars.applySystemBarsAppearance
import t0.m0_2
import app.compose.screen.ThemeLocals.LocalAppColors
import workout.submit.WorkoutSubmitScreen
import workout.submit.WorkoutSubmitViewModel

/**
 * kind is fixed per instance, so one instance always renders the same branch.
 */
internal class RouteScreenContent(
    private val kind: Int,
    private val params: ActivityNavigationObserver,
) {
    // kind 0 shows the activation journey screen, any other value the workout submit screen.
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
                BindViewEffect()
                ActivationJourneyScreen(Modifier.background(
                    LocalAppColors.current.background,
                    RectangleShape), viewModel)
            }
            else -> {
                applySystemBarsAppearance()
                Box(modifier = m0_2.g(t0.E0_2.c.background(
                    LocalAppColors.current.background,
                    RectangleShape)), contentAlignment = Alignment.TopStart) {
                    val viewModel: WorkoutSubmitViewModel = hiltViewModel()
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Same pattern as kind 0: params receives direction updates, bound to this
                    // screen's lifecycle owner.
                    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, params) }
                    WorkoutSubmitScreen(viewModel)
                }
            }
        }
    }
}
