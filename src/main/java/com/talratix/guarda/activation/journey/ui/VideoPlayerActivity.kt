package com.talratix.guarda.activation.journey.ui

import activation.journey3.VideoPlayerActivityBase
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.AndroidEntryPoint
import effects.BindViewEffect
import navcontroller.createJourneyNavController
import navigation.ActivityTransitions
import app.navigation18.toActivityObserver
import videoplayer.VideoPlayerComposable

@AndroidEntryPoint
class VideoPlayerActivity : VideoPlayerActivityBase() {

    /**
     * Enter and exit both use the slide-in-from-right faded transition shared with the other
     * journey activities.
     */
    override val enterAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.enterAnim

    override val exitAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.exitAnim

    @Composable
    override fun Content() {
        val navHostController = createJourneyNavController()
        val context = LocalContext.current
        BindViewEffect()
        // The player and its activity observer share one nav controller.
        VideoPlayerComposable(
            context = context,
            navController = navHostController,
            observer = toActivityObserver(navHostController)
        )
    }
}
