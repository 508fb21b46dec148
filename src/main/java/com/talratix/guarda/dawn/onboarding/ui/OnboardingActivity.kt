/*
 * Hosts the Compose onboarding flow. Content creates a navigation controller, connects the view
 * model's direction stream to it through an activity observer, and passes the controller,
 * observer, view model and a back action to the shared onboarding content. The view model is
 * scoped to the activity, so it keeps its state across recompositions. Launcher results arrive in
 * handleLauncherResult, which turns the result code into the view model's calendar connection
 * state.
 */
package com.talratix.guarda.dawn.onboarding.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult
import content.DawnOnboardingContent
import k.a_2
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.measure.DawnOnboardingViewModel
import app.measure.OnboardingBaseActivity
import app.ui.support.SystemBarsEffect

class OnboardingActivity : OnboardingBaseActivity() {

    override val isWorkout = true

    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popEnter

    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popExit

    private val viewModel by viewModels<DawnOnboardingViewModel>()

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(this, navController)
        val lifecycleOwner = LocalLifecycleOwner.current
        viewModel.direction.observe(lifecycleOwner, navigationObserver)

        // Pops the in-app back stack first and closes the activity only when there is nothing left
        // to pop.
        val backAction = {
            if (!navController.popBackStack()) {
                finish()
            }
        }
        SystemBarsEffect()
        DawnOnboardingContent(
            navController = navController,
            navigationObserver = navigationObserver,
            viewModel = viewModel,
            backAction = backAction
        )
    }

    override fun handleLauncherResult(result: a_2) {
        val resultCode = result.a
        viewModel.updateState {
            copy(
                calendarProviderConnectionResult = when (resultCode) {
                    1000 -> CalendarProviderConnectionResult.SUCCESS
                    1003 -> CalendarProviderConnectionResult.ERROR
                    else -> CalendarProviderConnectionResult.OTHER
                }
            )
        }
    }
}
