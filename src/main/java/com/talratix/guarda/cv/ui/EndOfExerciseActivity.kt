/*
 * Shows a full-window Compose screen that builds a journey navigation controller and passes it to
 * the root content. Entering and leaving both use the pop resources of the slide-in-from-right
 * faded transition.
 */
package com.talratix.guarda.cv.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.injection3.InjectableActivity
import enablecamera.JourneyScreens
import layout.SizeModifiers
import app.navigation18.PageTransition

class EndOfExerciseActivity : InjectableActivity() {

    companion object {
        const val ZERO = 0
    }

    @Composable
    override fun Content() {
        val navController = JourneyScreens.createJourneyNavController()

        Surface(
            modifier = SizeModifiers.fillMaxSize,
        ) {
            cv.ui.CvUxControllerRootContent(navController)
        }
    }

    override fun getEnterAnimation() =
        PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override fun getExitAnimation() =
        PageTransition.SlideInFromRightFadedTransition.popExitRes
}
