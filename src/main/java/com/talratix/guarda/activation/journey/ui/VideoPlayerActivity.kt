/*
 * Plays video inside a Compose navigation graph, sliding in from the right. Hilt can inject into
 * it through @AndroidEntryPoint. Navigation events reach the activity through an observer built
 * from the same nav controller that the host uses.
 */
package com.talratix.guarda.activation.journey.ui

import activation.journey3.VideoPlayerActivityBase
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.AndroidEntryPoint
import effects.KeepScreenOn
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition as ActivityTransitions
import app.navigation18.toActivityObserver
import app.navigation10.VideoPlayerNavHost

@AndroidEntryPoint
class VideoPlayerActivity : VideoPlayerActivityBase() {

    /**
     * Enter and exit both come from the same transition instance, so the two animations match.
     */
    override fun getEnterAnimation() = ActivityTransitions.SlideInFromRightFadedTransition.instance.enterRes

    override fun getExitAnimation() = ActivityTransitions.SlideInFromRightFadedTransition.instance.exitRes

    @Composable
    override fun Content() {
        // Remembered across recompositions, so the host and the observer built from it share one
        // controller.
        val navHostController = rememberNavController()
        val context = LocalContext.current
        KeepScreenOn()
        VideoPlayerNavHost(
            context = context,
            navController = navHostController,
            navEntry = toActivityObserver(navHostController)
        )
    }
}
