/*
 * Hosts a Compose navigation flow built with a remembered controller, which feeds an activity
 * observer and the contextDestination extension along with a back handler. Pop enter and exit
 * animations come from the singleton instance of the slide-in-from-right faded transition.
 */
package com.talratix.guarda.move.unplanned.activity.ui

import app.compose.ComposeActivity
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import health.contextDestination
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class UnplannedActivityActivity : ComposeActivity() {
    @Composable
    override fun Content() {
        // rememberNavController keeps the same controller across recompositions, so the back stack
        // popped by backAction survives redraws.
        val navController = rememberNavController()
        val activityObserver = toActivityObserver(this, navController)
        // Pops the navigation stack, leaving the activity once nothing is left to pop
        val backAction: () -> Unit = { if (!navController.popBackStack()) finish() }
        navController.contextDestination(activityObserver, backAction)
    }

    /**
     * Supplies the animation through getter overrides rather than properties, reading the
     * transition's instance.
     */
    override fun getPopEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getPopExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
