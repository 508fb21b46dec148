/*
 * Builds the composable content for a navigation destination and picks one of two screens from
 * index. Each branch draws its screen on a full-size box filled with the theme background and gets
 * its view model through Hilt. It then passes the view model's direction to navigationHandler, so
 * navigation requests from the screen reach that observer.
 */
package app.navigation.routes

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
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearos.intro.SetupWearOSScreen
import app.wearos.intro.SetupWearOSViewModel
import move.prescription.ui.FirstPrescriptionIntroScreen
import move.prescription.ui.FirstPrescriptionIntroViewModel

// index 0 shows the first prescription intro, any other value the Wear OS setup
fun NavigationComposable(
    navigationHandler: ActivityNavigationObserver,
    index: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (index) {
        0 -> {
            SystemBarsEffect()
            Box(
                modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)
            ) {
                // hiltViewModel takes its store owner from the composition, which inside a
                // navigation destination is normally the back stack entry, so the view model lives
                // as long as that entry.
                val viewModel = hiltViewModel<FirstPrescriptionIntroViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the view model, so observe runs once per view model instance rather
                // than on every recomposition, which would register navigationHandler again each
                // time.
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, navigationHandler)
                }
                FirstPrescriptionIntroScreen(viewModel = viewModel)
            }
        }

        else -> {
            SystemBarsEffect()
            Box(
                modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)
            ) {
                // Reached for every index other than 0, including negative values.
                val viewModel = hiltViewModel<SetupWearOSViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Same one-time registration as the intro branch, with the observation tied to
                // lifecycleOwner.
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, navigationHandler)
                }
                SetupWearOSScreen(viewModel = viewModel)
            }
        }
    }
}
