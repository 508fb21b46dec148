package com.talratix.guarda.move.demo.session.ui

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import app.demo.session.DemoSessionHiltActivity
import journey.createJourneyNavController
import movenavigation.NavHostWithBackButton
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

/**
 * Activity for demo sessions.
 */
@AndroidEntryPoint
class DemoSessionActivity : DemoSessionHiltActivity() {

    @Composable
    override fun Content() {
        // The same controller goes to the observer and the nav host, so the back callback pops the
        // stack that is actually shown.
        val journeyNavController = createJourneyNavController()
        val activityNavObserver = toActivityObserver(this, journeyNavController)

        // finish() runs only when popBackStack returns false, meaning nothing was left to pop.
        NavHostWithBackButton(
            journeyNavController,
            activityNavObserver,
            backCallback = {
                // Leave the activity once there is nothing left to pop
                if (!journeyNavController.popBackStack()) finish()
            }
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
