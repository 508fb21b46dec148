/*
 * Hosts a Compose navigation graph inside an injectable activity and supplies the
 * slide-in-from-right faded transition resources for entering and exiting it.
 */
package com.talratix.guarda.workout.result.ui

import androidx.compose.runtime.Composable
import ui.compose.InjectableActivity
import host.NavigationHost
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class WorkoutResultActivity:InjectableActivity() {
    @Composable
    override fun Content() {
        // rememberNavController keeps one controller across recompositions, so the host and the
        // activity observer share it.
        val controller =
            rememberNavController()
        NavigationHost(controller, this.toActivityObserver(controller))
    }

    /**
     * Both overrides use the pop variants of the transition.
     */
    override fun getEnterAnimation() =
        PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() =
        PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
