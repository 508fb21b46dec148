package com.talratix.guarda.move.workout.preview.ui

import academy.regionPickerScreen
import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import navhost.NavigatorCore
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.route.defaults.ComponentHostFragmentActivity

class WorkoutPreviewActivity : ComponentHostFragmentActivity() {

    @Composable
    override fun Content() {
        val navController: NavigatorCore = JourneyScreens.createJourneyNavController()
        // The region picker gets the controller that the observer also wraps, so both work on one
        // stack.
        navController.regionPickerScreen(
            unitProvider = unitProvider,
            activityObserver = toActivityObserver(this, navController)
        )
    }
    /**
     * Both transitions take the pop resources of SlideInFromRightFaded.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
