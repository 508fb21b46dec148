/*
 * Renders the session-complete route. It gets the WelsaRo view model through Hilt, forwards the
 * view model's direction events to the navigation observer and sends system back presses to the
 * close callback. It then shows the footer inside a Scaffold coloured with the theme background.
 * The footer reads the view model's current state and sends button taps to ctaClick.
 */
package app.navigation11

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import welsaro.LorraLiaWelsaRoViewModel
import welsaro.WelsaRoFooter

internal class LorraLiaSessionCompleteContent(
    private val onCloseClick: () -> Unit,
    private val navigationHandler: ActivityNavigationObserver,
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Scopes the view model to the current ViewModelStoreOwner; composing without one fails at
        // once with IllegalStateException.
        val viewModel: LorraLiaWelsaRoViewModel = hiltViewModel(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current
            ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        )

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is registered once per view model instance
        // rather than on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(
                lifecycleOwner,
                navigationHandler,
            )
        }
        // Remembered per onCloseClick, so the back handler lambda keeps its identity across
        // recompositions.
        BackHandler(onBack = remember(onCloseClick) { { onCloseClick() } })

        Scaffold(
            content = { paddingValues ->
                WelsaRoFooter(
                    modifier = Modifier.padding(paddingValues),
                    state = viewModel.state.value,
                    closeClick = onCloseClick,
                    onButtonClick = remember(viewModel) { viewModel::ctaClick },
                )
            },
            backgroundColor = ThemeLocals.current.background,
        )
    }
}
