/*
 * Renders the composable content for a navigation destination chosen by an integer kind. Kind 0
 * renders nothing here. Every other kind draws the workout submit screen over the theme
 * background, obtains its Hilt view model, and forwards the view model's direction updates to the
 * supplied ActivityNavigationObserver.
 */
package seldaza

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
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.screen.ThemeLocals.LocalAppColors
import workout.submit.WorkoutSubmitScreen
import workout.submit.WorkoutSubmitViewModel

internal class RouteScreenContent(
    private val kind: Int,
    private val params: ActivityNavigationObserver,
) {
    // Any kind other than 0 shows the workout submit screen; kind 0, the activation journey, stands
    // in RouteScreenContentOtherJobs.
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> Unit
            else -> {
                SystemBarsEffect.Apply()
                Box(modifier = Modifier.fillMaxSize().background(
                    LocalAppColors.current.background,
                    RectangleShape), contentAlignment = Alignment.TopStart) {
                    // Resolved from the current view model store owner, so the same instance
                    // survives recompositions of this destination.
                    val viewModel: WorkoutSubmitViewModel = hiltViewModel()
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // params receives direction updates, bound to this screen's lifecycle owner.
                    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, params) }
                    WorkoutSubmitScreen(viewModel)
                }
            }
        }
    }
}
