package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.workout.ui.WorkoutActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Move member taps the workout planned for her week on her Move home: its preview lists the
 * workout's exercises.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPlayTest {

    @Test
    fun aMoveMemberOpensHerWorkout() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            val clip = backend.baseUrl() + "stub/clips/squat.mp4"
            call(Request.Builder().url(backend.baseUrl() + "stub/workouts").post(
                """{"email":"mo@example.test","week_day":"wednesday","workout":{"id":"morning_flow","category":"workout",
                   "internal_name":"morning_flow","name":"Morning flow","level":"beginner","approx_time_in_min":1,
                   "focus":"mobility","equipment":{"chair":true},
                   "exercises":[{"workout_ref_id":"morning_flow","exercise_id":"e1","exercise_order":1,"rest_time_before":3,
                     "cue_2_play_time":2,"exercise_time":40,"details":{"id":"e1","internal_name":"squat","name":"Squat",
                     "focus":"strength","precautions":{},"equipment":{"chair":true},"video_url":"$clip","loop_cue_time":"0"}}]}}"""
                    .toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")

            assertTrue(driver.waitForText("Squat"))
            assertTrue(driver.activity is WorkoutPreviewActivity)
            driver.tap("Start workout")

            assertTrue(driver.waitForText("Turn your phone sideways"))
            assertTrue(driver.waitForText("Get your chair ready", 20_000))
            assertTrue(driver.activity is WorkoutActivity)
            driver.tap("I'm ready")

            // The 3 second countdown, the rest before the exercise, then the exercise plays: its clip in
            // the Media3 player beside its stats, the time left of it counting down.
            assertTrue(driver.waitForText("Next up"))
            assertTrue(driver.waitForText("Exercise 1 of 1"))
            assertTrue(driver.waitForText("Now playing", 15_000))
            val player = playerViews(driver.activity.window.decorView).single().player!!
            assertEquals(clip, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(driver.waitForText("0:3"))
        }
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
