/*
 * Hosts the academy interests screen in an activity. Content creates a nav controller and a Hilt
 * view model, and subscribes an activity navigation observer to the view model's direction stream.
 * It then hands the controller and view model to showAcademyInterests. Enter and exit animations
 * come from the faded slide-from-right transition.
 */
package com.talratix.guarda.dashboard.academy.ui.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.academy.interests.AcademyPersonalInterestsBaseActivity
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.navigation12.BaseStateViewModel
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import academy.navigation.showAcademyInterests

class AcademyPersonalInterestsActivity : AcademyPersonalInterestsBaseActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // This observer turns navigation directions into actions on this activity and
        // navController, and it is the one subscribed to direction below.
        val navCallback = toActivityObserver(this, navController)
        val viewModel = hiltViewModel<AcademyPersonalInterestsViewModel>()
        val baseViewModel = viewModel as BaseStateViewModel<*>
        val lifecycleOwner = LocalLifecycleOwner.current

        // Forward the view model's navigation directions to the activity observer
        LaunchedEffect(key1 = viewModel) {
            // The LaunchedEffect key makes this run once per view model instance; observing on
            // every recomposition would add another observer each time.
            baseViewModel.direction.observe(lifecycleOwner, navCallback)
        }

        showAcademyInterests(
            navController = navController,
            navigationObserver = toActivityObserver(this@AcademyPersonalInterestsActivity, navController),
            viewModel = viewModel as AcademyPersonalInterestsViewModel
        )
    }

    /**
     * Both overrides return the transition's pop resources, not its forward ones.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }
}
