package com.talratix.guarda.move.workout.preview.ui

import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import health.BindViewEffect
import navhost.NavigatorCore
import app.navigation18.toActivityObserver
import app.route.defaults.ComponentHostSavedActivity
import screens.rotatePhoneScreen

/**
 * No enter or exit animation is overridden here, so the base class values apply.
 */
class WorkoutRotatePhoneActivity : ComponentHostSavedActivity() {

    @Composable
    override fun Content() {
        val navController: NavigatorCore = JourneyScreens.createJourneyNavController()
        // Called before the rotate-phone screen in the same composition.
        BindViewEffect()
        navController.rotatePhoneScreen(
            activityObserver = toActivityObserver(this, navController)
        )
    }
}
