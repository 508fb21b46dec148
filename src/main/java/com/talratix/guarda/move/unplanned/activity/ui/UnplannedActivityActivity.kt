package com.talratix.guarda.move.unplanned.activity.ui

import activity3.ComposeActivity2
import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import health.contextDestination
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class UnplannedActivityActivity : ComposeActivity2() {
    @Composable
    override fun Content() {
        // One controller feeds both the observer and the back action, so popping and observing
        // stay on the same stack.
        val navController = JourneyScreens.createJourneyNavController()
        val activityObserver = toActivityObserver(this, navController)
        // Pops the navigation stack, leaving the activity once nothing is left to pop
        val backAction: () -> Unit = { if (!navController.popBackStack()) finish() }
        navController.contextDestination(activityObserver, backAction)
    }

    /**
     * Both transitions reuse the pop pair of SlideInFromRightFaded.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
