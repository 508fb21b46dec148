package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import com.talratix.guarda.workout.ui.WorkoutActivity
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
 * Mo, a Move member, has a class planned for her week: its preview's start opens WorkoutActivity, Ready opens the
 * class workout, whose video (a 32 s clip of the stub's placeholder video) plays with its time counting down; played to
 * its end, the class is complete and submitted, and the stub keeps its result.
 */
@RunWith(RobolectricTestRunner::class)
class ClassWorkoutTest {

    @Test
    fun aClassPlayedToItsEndIsSubmitted() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveClass()
            val driver = AppDriver(null).start()
            driver.playMoveClass()
            assertTrue(driver.waitForText("Workout complete", 60_000))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
            var left = 300
            while (call(data).getAsJsonArray("session_results")?.size() != 1 && left-- > 0) driver.waitFor(100)
            val result = call(data).getAsJsonArray("session_results").single().asJsonObject
            assertEquals("evening_class", result["session_key"].asString)
        }
    }
}

/**
 * Mo pauses her class from its controls (a tap on the class shows them): its time stops; the finish button asks
 * whether to finish, and "Keep going" counts down 3 s before the class goes on, its time counting again.
 */
@RunWith(RobolectricTestRunner::class)
class ClassWorkoutPauseTest {

    @Test
    fun aPausedClassGoesOnAfterItsCountdown() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveClass()
            val driver = AppDriver(null).start()
            driver.playMoveClass()
            val timeLeft = { driver.visibleText().first { it.startsWith("0:") } }
            driver.tap("0:2")
            driver.tap("Pause")
            val paused = timeLeft()
            driver.waitFor(2_000)
            assertEquals(paused, timeLeft())
            assertTrue(driver.visibleText().contains("Resume"))

            driver.tap("Finish")
            assertTrue(driver.waitForText("Finish the workout?"))
            driver.tap("Keep going")
            // The countdown shows before the class goes on.
            assertTrue(driver.visibleText().any { it in listOf("3", "2", "1") })
            var left = 100
            while (timeLeft() >= paused && left-- > 0) driver.waitFor(100)
            assertTrue(timeLeft() < paused)
            assertTrue(driver.activity is WorkoutActivity)
        }
    }
}

/** Finished before 30 seconds, the class is not kept: its session is dropped and the screen closes, nothing submitted. */
@RunWith(RobolectricTestRunner::class)
class ClassWorkoutShortTest {

    @Test
    fun aClassFinishedBeforeThirtySecondsIsDropped() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveClass()
            val driver = AppDriver(null).start()
            driver.playMoveClass()
            val workout = driver.activity
            driver.tap("0:2")
            driver.tap("Finish")
            assertTrue(driver.waitForText("Finish the workout?"))
            driver.tap("Finish", onTop = true)
            var left = 100
            while (!workout.isFinishing && left-- > 0) driver.waitFor(100)
            assertTrue(workout.isFinishing)
            driver.waitFor(2_000)
            assertTrue(driver.activity !is SubmitWorkoutActivity)
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
            assertEquals(0, call(data).getAsJsonArray("session_results")?.size() ?: 0)
        }
    }
}

/** Mo, a Move member, with "Evening class" planned for her week: its video a 32 s clip of the stub's placeholder video. */
fun StubBackend.keepMoveClass() {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = baseUrl()
    registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
    call(Request.Builder().url(baseUrl() + "stub/workouts").post(
        """{"email":"mo@example.test","week_day":"wednesday","workout":{"id":"evening_class","category":"class",
           "internal_name":"evening_class","name":"Evening class","level":"beginner","approx_time_in_min":1,
           "focus":"mobility","equipment":{"chair":true},"exercises":[],
           "video_url":"${baseUrl()}stub/clips/class.mp4?seconds=32"}}""".toRequestBody()))
}

/** From the launcher: Mo logs in, opens her class's preview from her Move home, starts it and says she is ready. */
fun AppDriver.playMoveClass() {
    logInAndSkipPin("mo@example.test", "secret")
    assertTrue(waitForText("Evening class"))
    tap("Evening class")
    assertTrue(waitForText("Start workout"))
    tap("Start workout")

    assertTrue(waitForText("Get your chair ready", 20_000))
    assertTrue(activity is WorkoutActivity)
    // The button takes a tap only once the class is prepared: tap until the class opens.
    var tries = 5
    while (visibleText().any { it.contains("I'm ready") } && tries-- > 0) {
        tap("I'm ready")
        waitFor(3_000)
    }
    // The class video plays: the time left of it counts down.
    assertTrue(waitForText("0:2", 20_000))
}
