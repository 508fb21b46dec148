/*
 * Shows the workout kick-off screen by passing a journey navigation controller and an observer
 * built from it to the Screen composable. No back handler is passed here, unlike the
 * unplanned-activity hosts. Enter and exit use the pop resources of the slide-in-from-right faded
 * transition.
 */
package com.talratix.guarda.move.workout.preview.ui

import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.route.defaults.ComponentHostActivity
import suppliers.Screen

/**
 * Activity that displays the workout kick off screen.
 */
class WorkoutKickOffActivity : ComponentHostActivity() {

    /**
     * Content composable that bridges the Activity world with Navigation/Compose.
     */
    @Composable
    override fun Content() {
        val navController = JourneyScreens.createJourneyNavController()
        // The observer wraps the same controller Screen receives, so both act on one back stack.
        Screen(
            navController, toActivityObserver(this, navController)
        )
    }

    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
