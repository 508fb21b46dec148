/*
 * Hosts the first academy survey page. Content creates a journey nav controller and a Hilt survey
 * view model, and subscribes an activity navigation observer to the view model's direction stream.
 * It passes the same observer and controller to AcademySurveyFirstPageScreen.
 */
package com.talratix.guarda.dashboard.academy.ui.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import academy.survey.ui.AcademySurveyFirstPageScreen
import app.navigation12.BaseStateViewModel
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.question.ui.AcademySurveyViewModel
import app.question.ui.InjectableActivity
import app.journey.createJourneyNavController

class AcademySurveyActivity : InjectableActivity() {

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        // This one observer is shared by the direction subscription and the screen, so both paths
        // to navigation reach the same handler.
        val onNavigate = toActivityObserver(this, navController)
        val viewModel = hiltViewModel<AcademySurveyViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forward the view model's navigation directions to the activity observer
        LaunchedEffect(key1 = viewModel) {
            (viewModel as BaseStateViewModel<*>).direction.observe(lifecycleOwner, onNavigate)
        }

        AcademySurveyFirstPageScreen(
            navController = navController,
            activity = onNavigate,
            viewModel = viewModel,
            onBackAction = {
                navController.navigateUp()
            }
        )
    }


    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }
}
