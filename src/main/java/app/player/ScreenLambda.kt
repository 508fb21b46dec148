/*
 * Builds destination content lambdas for navigation graphs. One draws a given ScreenModel through
 * ModelScreen. The other gets a Hilt view model, forwards its navigation events while shown, and
 * draws it inside a system-bar-padded Scaffold with the theme's screen background.
 */
package app.player

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.Navigator
import app.navigation.observeNavigation
import app.screen.ModelScreen
import app.screen.ScreenModel
import app.screen.viewmodel.ScreenViewModel
import app.screen.viewmodel.ScreenViewModelContent
import app.compose.screen.ThemeLocals.LocalAppColors

fun modelScreenContent(
    navigator: Navigator,
    screenModel: ScreenModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ModelScreen(navigator, screenModel)
}

/**
 * hiltViewModel here uses the current view model store owner, which inside a navigation
 * destination is its back stack entry, so the same instance survives recomposition until that
 * entry is popped.
 */
fun viewModelScreenContent(
    navigator: Navigator,
    onBack: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ScreenViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards the view model's navigation events to the navigator while the screen is shown
    LaunchedEffect(viewModel) {
        // The effect is keyed only on viewModel, so a later change of lifecycleOwner does not
        // restart it; the owner captured at launch is kept.
        observeNavigation(viewModel, lifecycleOwner, navigator)
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = LocalAppColors.current.screenBackground,
    ) {
        // onBack is only handed through to the content; nothing in this lambda calls it.
        ScreenViewModelContent(viewModel, onBack)
    }
}
