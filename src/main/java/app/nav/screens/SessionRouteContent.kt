/*
 * Returns the body of a navigation destination, chosen by kind. kind is captured, so a returned
 * lambda always renders the same branch. 0 shows BannerScreen with the route observer. Every other
 * value shows the rotate-phone workout screen inside a full-size box painted with the theme
 * background. The back-stack entry passed to the lambda is not read.
 */
package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.mood.session.BannerScreen
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals
import workout.rotatephone.ui.WorkoutRotatePhoneScreen
import workout.rotatephone.ui.WorkoutRotatePhoneViewModel

/**
 * Destination content of the session routes, selected by [kind].
 */
internal fun SessionRouteContent(
    route: ActivityNavigationObserver,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {

    when (kind) {
        0 -> BannerScreen(route, null)
        else -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.LocalColors.current.background)
        ) {
            val viewModel = hiltViewModel<WorkoutRotatePhoneViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Forward the view model's navigation directions to the route observer
            LaunchedEffect(viewModel) {
                // The effect is keyed on the view model, so it runs again only when a different
                // view model instance is returned.
                viewModel.directions.observe(lifecycleOwner, route)
            }
            WorkoutRotatePhoneScreen(viewModel)
        }
    }
}
