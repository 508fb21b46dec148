/*
 * Shows a chat screen whose navigation follows its view model: the direction LiveData feeds an
 * observer that acts on this activity and its nav controller. The observer is registered inside a
 * DisposableEffect and removed when the effect is disposed, so a change of lifecycle owner or nav
 * controller replaces it instead of stacking a second one.
 */
package com.talratix.guarda.ai.chat.ui.monalisa

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import monalisabase.MonaLisaActivityBase
import app.chat.ui3.MonaLisaChatViewModel
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition as ActivityTransitions
import app.navigation18.toActivityObserver
import scaffold.ScreenScaffold
import app.ui.support.SystemBarsEffect
import app.workout.feedback.ScreenNavigation

@AndroidEntryPoint
class MonaLisaActivity : MonaLisaActivityBase() {

    override fun getEnterAnimation(): Int =
        ActivityTransitions.SlideInFromRightFadedTransition.instance.enterRes

    override fun getExitAnimation(): Int =
        ActivityTransitions.SlideInFromRightFadedTransition.instance.exitRes

    /**
     * The view model is created lazily on first access and scoped to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel: MonaLisaChatViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        // A new observer is built on each recomposition, but the effect adds and removes only the
        // instance it captured when it started.
        val activityObserver = toActivityObserver(this, navController)

        DisposableEffect(lifecycleOwner, navController) {
            viewModel.direction.observe(lifecycleOwner, activityObserver)
            onDispose { viewModel.direction.removeObserver(activityObserver) }
        }

        // darkStatusBarIcons is false, so light status bar icons are requested.
        SystemBarsEffect(darkStatusBarIcons = false)
        ScreenScaffold {
            ScreenNavigation(navController, activityObserver, viewModel)
        }
    }
}
