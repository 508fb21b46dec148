/*
 * Hosts the academy story flow. Content builds a journey nav controller, runs
 * GetStarted.BindViewEffect and renders StoryNavHost with an activity observer that receives its
 * navigation events. Enter and exit use the slide-from-bottom pop resources.
 */
package com.talratix.guarda.dashboard.academy.ui.stories

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import academy.navigation.StoryNavHost
import app.health.GetStarted
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import dashboard.academy.stories.InjectableBaseActivity
import enablecamera.JourneyScreens

class AcademyStoryPlayerActivity : InjectableBaseActivity() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val hostController = JourneyScreens.createJourneyNavController()

        // Invoked ahead of the nav host on each composition of Content.
        GetStarted.BindViewEffect()

        // Routes onNavigate callbacks from the story screens to this activity and hostController.
        val onNavigationConsumer = toActivityObserver(
            activity = this@AcademyStoryPlayerActivity,
            navHostController = hostController
        )

        StoryNavHost.NavHost(
            context = context,
            navHostController = hostController,
            onNavigate = onNavigationConsumer
        )

    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }
}
