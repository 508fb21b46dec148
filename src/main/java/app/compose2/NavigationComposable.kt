/*
 * Supplies the body for one navigation destination, chosen by index: 0 draws the main screen on
 * the themed background, 1 draws the JalnoVan screen in its intro phase, and any other value shows
 * NavigationScreen. Both view-model branches subscribe the shared activity observer to their view
 * model's direction once per view model instance.
 */
package app.compose2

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
import app.main.presentation.MainViewModel
import app.main.ui.MainScreen
import app.navigation18.ActivityNavigationObserver
import app.jalnovan.presentation.JalnoVanViewModel
import app.jalnovan.ui.JalnoVanScreen
import app.screens.NavigationScreen
import app.systembars.SystemBarsAppearance
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase

class NavigationComposable(
    private val observer: ActivityNavigationObserver,
    private val index: Int,
) {

    // [index] selects which destination this content renders.
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        when (index) {
            0 -> {
                SystemBarsAppearance()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.background),
                ) {
                    val viewModel: MainViewModel = hiltViewModel()
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // The effect is keyed on viewModel, so it runs when first composed and again
                    // only if a different view model instance arrives. NavigationObserverThree
                    // objects built on later recompositions are never run.
                    LaunchedEffect(viewModel, NavigationObserverThree(viewModel, lifecycleOwner, observer))
                    MainScreen(viewModel)
                }
            }
            1 -> {
                val viewModel: JalnoVanViewModel = hiltViewModel()
                val lifecycleOwner = LocalLifecycleOwner.current
                // This is the same registration as in branch 0, written as an inline block instead
                // of an observer class.
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, observer)
                }
                JalnoVanScreen(null, viewModel, JalnoVanPhase.INTRO)
            }
            else -> NavigationScreen(observer, null)
        }
    }
}
