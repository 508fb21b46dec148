/*
 * Shows the fullscreen player screen with the system bars hidden. The Compose content gets a Hilt
 * view model and forwards its direction events to an observer built from this activity and a
 * remembered nav controller. It then runs the fullscreen player effect before composing the
 * screen. The bars are hidden in onCreate before super.onCreate runs, and hidden again on every
 * window focus change.
 */
package com.talratix.guarda.cbt.ui.fullscreen

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import effects.FullscreenPlayerEffect
import app.cbt.ui.CbtFullscreenPlayerScreen
import app.cbt.ui.CbtFullscreenPlayerViewModel
import app.cbt.ui.HiltCbtFullscreenPlayerActivity
import androidx.navigation.compose.rememberNavController
import app.navigation18.toActivityObserver

class CbtFullscreenPlayerActivity : HiltCbtFullscreenPlayerActivity() {
    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val observer = toActivityObserver(this, navController)
        // Scoped to the nearest view model store owner, so recomposition returns the same instance
        // and the LaunchedEffect key stays stable.
        val viewModel = hiltViewModel<CbtFullscreenPlayerViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Route the view model's navigation events to the activity once per view model.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, observer)
        }

        FullscreenPlayerEffect()
        CbtFullscreenPlayerScreen(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With this behaviour, a swipe shows the bars only for a moment while the controller keeps
        // them in the hidden state.
        WindowInsetsControllerCompat(window, window.decorView).run {
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs for both gaining and losing focus, so the bars are hidden again either way, for example
     * after another window took focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).run {
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
