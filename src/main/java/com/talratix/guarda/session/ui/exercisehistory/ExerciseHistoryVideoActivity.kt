/*
 * Plays an exercise history video full screen in landscape. onCreate blacks out the window and
 * hides the system bars, then reads the video URL from member preferences and closes the activity
 * when none is stored. Content locks the orientation and shows ExerciseHistoryVideoScreen with
 * that URL, finishing the activity when the video ends or the player is exited.
 */
package com.talratix.guarda.session.ui.exercisehistory

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import effects.LockOrientationEffect
import app.ui.exercisehistory.ExerciseHistoryVideoScreen
import app.exercise.history.InjectableComponentActivity
import javax.inject.Inject
import app.preferences2.MemberPreferences as AppSharedPreferences

@AndroidEntryPoint
class ExerciseHistoryVideoActivity : InjectableComponentActivity() {

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    /**
     * Empty until onCreate reads it from preferences.
     */
    private var videoUrl: String = ""

    override fun getDefaultOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.setBackgroundColor(Color.BLACK)
        // Full screen playback: system bars only show up transiently on swipe.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        super.onCreate(savedInstanceState)

        videoUrl = appSharedPreferences.exerciseHistoryVideoUrl
        // An empty URL leaves nothing to play, so the activity closes instead of showing the
        // player.
        if (videoUrl.isEmpty()) {
            finish()
        }
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        LockOrientationEffect()

        ExerciseHistoryVideoScreen(
            navController = navController,
            videoUri = videoUrl,
            onVideoEnded = { finish() },
            onPlayerExit = { finish() },
        )
    }
}
