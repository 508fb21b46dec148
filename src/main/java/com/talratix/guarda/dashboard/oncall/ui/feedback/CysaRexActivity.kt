/*
 * Hosts the on-call feedback flow in an activity driven by one activity-scoped view model. Content
 * remembers a nav controller, wraps it in a navigation observer, renders the nav host and then the
 * feedback screen. The enter and exit animations read the view model's current state when they are
 * requested. They choose a faded right slide once the error limit is reached and a bottom slide
 * otherwise.
 */
package com.talratix.guarda.dashboard.oncall.ui.feedback

import android.os.Build
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.oncall.feedback.InjectableActivity
import app.oncall.feedback.CysaRexViewModel
import feedbackui.OnCallFeedbackScreen
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class CysaRexActivity : InjectableActivity() {

    private val viewModel: CysaRexViewModel by viewModels()

    // Orientation is only locked on API levels above 26.
    private val isApi27OrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(navController)
        RenderNavHost(viewModel, navController)

        OnCallFeedbackScreen(navController, navigationObserver, viewModel)
    }

    /**
     * The state is read on each call, so the result follows the flag at that moment; the pop enter
     * resource of the chosen transition is returned.
     */
    override fun getEnterAnimation() =
        with(viewModel.state.value) {
            if (isMaxErrorsReached) PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
            else PageTransition.SlideInFromBottomTransition.instance.popEnterRes
        }

    override fun getExitAnimation() =
        with(viewModel.state.value) {
            if (isMaxErrorsReached) PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
            else PageTransition.SlideInFromBottomTransition.instance.popExitRes
        }

    /**
     * The flag is fixed when the activity is constructed, so this never changes during its
     * lifetime.
     */
    override fun shouldLockOrientation(): Boolean {
        return isApi27OrLater
    }
}
