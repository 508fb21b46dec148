package com.talratix.guarda.dashboard.chat.ui.swordchat.video

import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.player.InjectableActivity
import app.player.show
import effects.KeepScreenOn

/**
 * Full-screen player for one video, given by the "videoUri" extra.
 */
class SwordChatVideoPlayerActivity : InjectableActivity() {
    var videoUri: String = ""

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        KeepScreenOn()

        // Whatever the player reports on completion, the position is ignored and the activity
        // finishes.
        show(
            navController = navController,
            videoUri = videoUri
        ) { _ ->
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

        // The compat controller picks its own form for API 35 and above, API 30 to 34, and below
        // 30: the bars show again on a swipe, and are hidden.
        val controller = WindowInsetsControllerCompat(window, decorView)

        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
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
