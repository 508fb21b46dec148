package com.talratix.guarda.mind.setup.ui

import activityresult.ResultEvent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.R
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import setup.BaseComposeActivity
import app.setup.ui2.SetupViewModel
import setupnavigation.hostNavigation
import app.ui.support.SystemBarsEffect
import app.ui.components4.ToastDataConfig

/**
 * Hosts setup navigation and turns result codes from launched screens into view model actions.
 */
class SetupActivity : BaseComposeActivity() {
    private val viewModel: SetupViewModel by viewModels()

    /**
     * Going back uses the faded slide-in-from-right transition's pop animations.
     */
    override val popEnterAnim: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    override val popExitAnim: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    override fun onResultReceived(result: ResultEvent) {
        // Only codes 1000 and 1003 are handled; any other result is ignored.
        when (result.code) {
            1000 -> {
                viewModel.skip()
            }
            // The user is not allowed: show an error toast
            1003 -> {
                // copy keeps the rest of the state and only makes the error toast visible.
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

        // A LiveData observer bound to the lifecycle owner is removed when that owner is
        // destroyed.
        viewModel.navigationEvents.observe(lifecycleOwner, toActivityObserver(navController))

        SystemBarsEffect()

        // The navigation graph shares this activity-scoped view model.
        navController.hostNavigation(viewModel = viewModel)
    }
}
