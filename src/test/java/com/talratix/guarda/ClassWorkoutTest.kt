package com.talratix.guarda

import app.preferences2.MemberPreferences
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
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/workouts").post(
                """{"email":"mo@example.test","week_day":"wednesday","workout":{"id":"evening_class","category":"class",
                   "internal_name":"evening_class","name":"Evening class","level":"beginner","approx_time_in_min":1,
                   "focus":"mobility","equipment":{"chair":true},"exercises":[],
                   "video_url":"${backend.baseUrl()}stub/clips/class.mp4?seconds=32"}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Evening class"))
            driver.tap("Evening class")
            assertTrue(driver.waitForText("Start workout"))
            driver.tap("Start workout")

            assertTrue(driver.waitForText("Get your chair ready", 20_000))
            assertTrue(driver.activity is WorkoutActivity)
            // The button takes a tap only once the class is prepared: tap until the class opens.
            var tries = 5
            while (driver.visibleText().any { it.contains("I'm ready") } && tries-- > 0) {
                driver.tap("I'm ready")
                driver.waitFor(3_000)
            }
            // The class video plays: the time left of it counts down.
            assertTrue(driver.waitForText("0:2", 20_000))

            assertTrue(driver.waitForText("Workout complete", 60_000))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
            var left = 300
            while (call(data).getAsJsonArray("session_results")?.size() != 1 && left-- > 0) driver.waitFor(100)
            val result = call(data).getAsJsonArray("session_results").single().asJsonObject
            assertEquals("evening_class", result["session_key"].asString)
        }
    }
}
