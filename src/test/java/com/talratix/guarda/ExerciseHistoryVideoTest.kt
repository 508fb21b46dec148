package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * An exercise's video from its history: the kept clip (2 s the stub serves) plays full screen in the Media3 player,
 * and the activity closes at its end.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseHistoryVideoTest {

    @Test
    fun theExercisesVideoPlaysToItsEnd() {
        StubBackend.start(0).use { backend ->
            val driver = backend.openBloomHistory()
            val clip = backend.baseUrl() + "stub/clips/bridge.wav?seconds=2"
            MemberPreferences(RuntimeEnvironment.getApplication()).exerciseHistoryVideoUrl = clip
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://exercise-history-video")))

            var video: ExerciseHistoryVideoActivity? = null
            var player: PlayerView? = null
            var left = 100
            while (player == null && left-- > 0) {
                driver.waitFor(100)
                video = driver.activity as? ExerciseHistoryVideoActivity ?: video
                player = video?.let { playerViews(it.window.decorView).firstOrNull() }
            }
            assertEquals(clip, player!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            left = 100
            while (!video!!.isFinishing && left-- > 0) {
                driver.waitFor(100)
            }
            assertTrue(video.isFinishing)
        }
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
