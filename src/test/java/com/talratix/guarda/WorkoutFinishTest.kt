package com.talratix.guarda

import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * Mo plays her week's workout to its end: its completion shows, then the workout is submitted, the
 * stub keeps its result with the exercise's, and the session's feedback opens for that result.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutFinishTest {

    @Test
    fun aFinishedWorkoutIsSubmitted() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(exerciseTime = 35)
            val driver = AppDriver(null).start()
            driver.playMoveWorkout()

            assertTrue(driver.waitForText("Workout complete", 60_000))
            var left = 5_000
            while (driver.activity !is SubmitWorkoutActivity && left > 0) {
                driver.waitFor(100)
                left -= 100
            }
            assertTrue(driver.activity is SubmitWorkoutActivity)

            // Once it is submitted the session's feedback opens, for the session the stub keeps.
            assertTrue(driver.waitForText("How challenging was the session?", 30_000))
            assertTrue(driver.activity is WorkoutResultActivity)
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
            val results = call(data).getAsJsonArray("session_results")
            val result = results.single().asJsonObject
            assertEquals("morning_flow", result["session_key"].asString)
            assertEquals(result["uuid"].asString, driver.activity.intent.data!!.lastPathSegment)
            val exercise = result.getAsJsonArray("exercises").single().asJsonObject
            assertEquals("101", exercise["exercise_id"].asString)
            assertEquals(false, exercise["skipped"].asBoolean)
        }
    }
}

/** A workout the backend cannot take is left without saving (its own class: WorkManager starts once a process). */
@RunWith(RobolectricTestRunner::class)
class WorkoutSubmitOfflineTest {

    @Test
    fun aWorkoutTheBackendCannotTakeIsLeftWithoutSaving() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(exerciseTime = 35)
            val driver = AppDriver(null).start()
            driver.playMoveWorkout()
            assertTrue(driver.waitForText("Workout complete", 60_000))

            // The connection is lost: the submission says so, and Mo goes on without saving.
            backend.close()
            assertTrue(driver.waitForText("Your workout couldn't be saved", 20_000))
            assertTrue(driver.activity is SubmitWorkoutActivity)
            driver.tap("Continue without saving")
            // A tap while the screen is not yet taking taps is lost: tap again until the preview is back.
            var tries = 5
            while (driver.activity !is WorkoutPreviewActivity && tries-- > 0) {
                driver.waitFor(2_000)
                if (driver.activity is SubmitWorkoutActivity && !driver.activity.isFinishing) driver.tap("Continue without saving")
            }
            assertTrue(driver.activity is WorkoutPreviewActivity)
        }
    }
}
