/*
 * Hosts the setup flow in Compose. It draws the navigation graph, passes the shared
 * SetupViewModel's direction events to navigation through an activity observer, and handles
 * results from launched activities by either advancing the flow or showing an error toast through
 * the view model's state.
 */
package com.talratix.guarda.mind.setup.ui

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.R
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.setup.ui2.SetupHiltActivity
import app.setup.ui2.SetupViewModel
import setupnavigation.hostNavigation
import app.ui.support.SystemBarsEffect
import app.ui.components4.ToastDataConfig

class SetupActivity : SetupHiltActivity() {
    private val viewModel: SetupViewModel by viewModels()

    /**
     * Both animations reuse the pop resources of the slide-in-from-right transition.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun handleLauncherResult(result: ActivityResult) {
        // Any result code other than the two handled here is ignored.
        when (result.resultCode) {
            1000 -> {
                viewModel.navigateToNextState()
            }
            // The user is not allowed: show an error toast
            1003 -> {
                // Copies the current state, so only the toast config changes and every other field
                // is kept.
                viewModel.state.value = viewModel.state.value.copy(
                    toastDataConfig = ToastDataConfig(
                        messageResId = R.string.error_workout_user_not_allowed,
                        isVisible = true,
                        isError = true
                    )
                )
            }
        }
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        val lifecycleOwner = LocalLifecycleOwner.current

        // One observer per composition: it is removed when the content leaves the composition,
        // so a recomposition does not add a second one.
        DisposableEffect(lifecycleOwner, navController) {
            // The observer is built from this activity and the current navController, and the
            // effect is keyed on that controller, so a new controller disposes the old observer
            // and attaches a fresh one.
            val observer = toActivityObserver(this@SetupActivity, navController)
            viewModel.direction.observe(lifecycleOwner, observer)
            onDispose { viewModel.direction.removeObserver(observer) }
        }

        SystemBarsEffect()

        navController.hostNavigation(viewModel = viewModel)
    }
}
