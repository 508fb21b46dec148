/*
 * Seeds a stub backend with a member and two kept sessions of exercise 101, logs her in and opens
 * the sessions list from a deep link. The test then navigates to the exercise's history through
 * the session-details view model and checks its stars and time. Tapping the video card starts
 * ExerciseHistoryVideoActivity, which is polled until its PlayerView plays the stub's clip and
 * then until the activity finishes.
 */
package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import app.compose.page.ExerciseHistory
import app.navigation18.navigateTo
import app.preferences2.MemberPreferences
import app.session.ui3.BloomSessionDetailsViewModel
import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Kai's bridge, kept in two sessions (done in the second, 90 s each, its video kept with it): from her session
 * details the bridge's history (GET v1/physical-therapy/exercise-history/101) shows its stars and time, and its
 * video card plays the clip (2 s the stub serves) full screen in the Media3 player, which closes at its end.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseHistoryVideoTest {

    @Test
    fun anExercisesHistoryShowsAndItsVideoPlays() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"kai@example.test","password":"secret","unit":"bloom"}""")
            val clip = backend.baseUrl() + "stub/clips/bridge.wav?seconds=2"
            // Posts one session result to the stub's history. The video argument is raw JSON
            // spliced after the duration field, so it is either empty or starts with a comma.
            fun keep(uuid: String, begin: String, skipped: Boolean, video: String) = call(
                Request.Builder().url(backend.baseUrl() + "stub/history").post("""{"email":"kai@example.test","result":
                    {"uuid":"$uuid","session_key":"pelvic","begin_at":"$begin","duration":300,"exercises":[{"exercise_id":"101",
                    "exercise_order":0,"skipped":$skipped,"duration":90$video}]}}""".toRequestBody()))
            keep("s1", "2026-12-01T09:00:00Z", true, "")
            keep("s2", "2026-12-08T09:00:00Z", false, ""","video":{"url":"$clip","thumbnail":"$clip","description":"Lift your hips"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("kai@example.test", "secret")
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")))
            assertTrue(driver.waitForText("Session 2"))

            // The details open an exercise's history as its row does (SwordSessionDetailsViewModel.openExerciseHistory).
            ViewModelProvider(driver.activity as AppCompatActivity)[BloomSessionDetailsViewModel::class.java]
                .navigateTo(ExerciseHistory(101, "Bridge").navigateTo())
            assertTrue(driver.waitForText("Bridge"))
            assertTrue(driver.waitForText("1 stars"))
            // The two kept sessions add up to 2 × 90 = 180 s for the exercise, the expected 3 min.
            assertTrue(driver.waitForText("3 min"))
            driver.tap("Lift your hips")

            // The video activity starts asynchronously, so the loop polls up to 100 times at 100
            // ms, about 10 s. It keeps the last video activity seen, because the driver's top
            // activity can change, and stops once a PlayerView appears in its window.
            var video: ExerciseHistoryVideoActivity? = null
            var player: PlayerView? = null
            var left = 100
            while (player == null && left-- > 0) {
                driver.waitFor(100)
                video = driver.activity as? ExerciseHistoryVideoActivity ?: video
                player = video?.let { playerViews(it.window.decorView).firstOrNull() }
            }
            // The current media item's URI must equal the clip URL exactly, query included.
            assertEquals(clip, player!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            // A fresh budget of 100 polls waits for the activity to finish itself at the end of
            // the 2 s clip.
            left = 100
            while (!video!!.isFinishing && left-- > 0) {
                driver.waitFor(100)
            }
            assertTrue(video.isFinishing)
        }
    }

    /**
     * Walks the view tree depth-first and collects every PlayerView. A view that is neither a
     * player nor a group yields an empty list.
     */
    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
