package app.ui.flags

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
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.wearos.intro.IntroScreen
import app.wearos.intro.IntroWearOSViewModel

/** The Wear OS setup's intro destination (WearableActivity's IntroWearOsRoute), its directions handed to [navigationHandler]. */
fun ComposableScreens(
    navigationHandler: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarsEffect()
    Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        val viewModel = hiltViewModel<IntroWearOSViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, navigationHandler)
        }
        IntroScreen(viewModel = viewModel)
    }
}
