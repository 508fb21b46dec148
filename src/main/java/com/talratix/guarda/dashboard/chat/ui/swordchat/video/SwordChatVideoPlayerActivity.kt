package com.talratix.guarda.dashboard.chat.ui.swordchat.video

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.health.BindViewEffect
import app.navigation18.PageTransition
import app.player.InjectableActivity
import app.player.VideoPlayerScreen
import enablecamera.JourneyScreens
import systembars.DecorViewHandle
import systembars.SystemBarsController

/**
 * Full-screen player for one video, given by the "videoUri" extra.
 */
class SwordChatVideoPlayerActivity : InjectableActivity() {
    var videoUri: String = ""

    @Composable
    override fun Content() {
        val navController = JourneyScreens.createJourneyNavController()

        BindViewEffect()

        // Whatever the player reports on completion, both arguments are ignored and the activity
        // finishes.
        VideoPlayerScreen.show(
            navController = navController,
            videoId = videoUri
        ) { _, _ ->
            finish()
        }
    }

    /**
     * The background and system bars are set up before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.decorView.setBackgroundColor(Color.BLACK)

        val window = window
        val decorView = window.decorView
        val decorViewHandle = DecorViewHandle(decorView)

        // API 35 and above, API 30 to 34, and below 30 each get their own controller.
        val controller: SystemBarsController.Base = when {
            Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM -> SystemBarsController.Api35(
                window,
                decorViewHandle
            )

            Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> SystemBarsController.Api30(window, decorViewHandle)
            else -> SystemBarsController.Legacy(window, decorViewHandle)
        }

        controller.setBehavior(2)
        controller.hide(519)

        super.onCreate(savedInstanceState)
        // If the extras or the key are missing, videoUri stays empty.
        intent.extras?.let {
            videoUri = it.getString("videoUri") ?: ""
        }

        // With no video to play, the activity closes right after creation.
        if (videoUri.isEmpty()) {
            finish()
        }
    }

    /**
     * Enter and exit both use the pop resources of the slide-from-bottom transition.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }
}
