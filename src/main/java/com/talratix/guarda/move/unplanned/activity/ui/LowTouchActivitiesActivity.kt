/*
 * Hosts a Compose screen whose navigation controller comes from JourneyScreens. The controller is
 * wrapped in an activity observer and handed, with a back handler, to NavigationTopBar. Both enter
 * and exit animations use the pop resources of the slide-in-from-right faded transition.
 */
package com.talratix.guarda.move.unplanned.activity.ui

import activity3.ComposeActivity
import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import hub.NavigationTopBar
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class LowTouchActivitiesActivity : ComposeActivity() {

    @Composable
    override fun Content() {
        // Built inside Content, so this one controller drives the observer, the back handler and
        // the top bar.
        val navController = JourneyScreens.createJourneyNavController()
        val activityObserver = toActivityObserver(this, navController)
        // Pops the navigation stack, leaving the activity once nothing is left to pop
        val backAction: () -> Unit = { if (!navController.popBackStack()) finish() }
        navController.NavigationTopBar(activityObserver, backAction)
    }

    /**
     * Enter takes the pop-enter resource, not a forward one, so it matches the exit below.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
