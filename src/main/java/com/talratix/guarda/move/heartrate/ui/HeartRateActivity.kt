/*
 * Hosts the heart rate flow by handing a journey navigation controller, and an activity navigation
 * observer built from it, to HeartRateScreen, and plays the slide-in-from-right faded transition's
 * pop resources both on entering and on exiting.
 */
package com.talratix.guarda.move.heartrate.ui

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import heartrate.HeartRateHiltActivity
import heartrateui.HeartRateScreen
import journey.createJourneyNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

/**
 * The Heart Rate activity.
 * Implements the heart rate flow.
 */
@AndroidEntryPoint
class HeartRateActivity : HeartRateHiltActivity() {

    @Composable
    override fun Content() {
        val journeyNavController = createJourneyNavController()
        // The observer is built from the same controller passed to the screen, so both work on one
        // navigation instance.
        val activityNavigationObserver = toActivityObserver(this, journeyNavController)
        
        HeartRateScreen(
            journeyNavController,
            activityNavigationObserver
        )
    }

    /**
     * Animation used when entering this screen.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    /**
     * Animation used when exiting this screen.
     */
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
