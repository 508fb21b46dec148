/*
 * Returns destination content that applies the system-bar effect and shows the intro wearable
 * screen in a full-size box on the theme background. The Hilt view model's direction stream is
 * forwarded to the ActivityNavigationObserver passed in. That stream is started from a
 * LaunchedEffect keyed on the view model. The lambda's own NavBackStackEntry argument is not used.
 */
package app.navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals.LocalAppColors
import app.renlerel.ui.IntroSwordWearableScreen
import app.renlerel.ui.IntroSwordWearableViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect

fun wearableComposableContent(backStackEntry: ActivityNavigationObserver): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarsEffect()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
    ) {
        IntroSwordWearableScreen(
            viewModel = hiltViewModel<IntroSwordWearableViewModel>().apply {
                // Captured during composition, since the effect's coroutine body cannot read
                // CompositionLocals.
                val lifecycleOwner = LocalLifecycleOwner.current
                // Forward the view model's navigation directions to the observer.
                LaunchedEffect(this) {
                    // `backStackEntry` here is the function's observer parameter, not the lambda's
                    // NavBackStackEntry argument.
                    direction.observe(lifecycleOwner, backStackEntry)
                }
            },
        )
    }
}
