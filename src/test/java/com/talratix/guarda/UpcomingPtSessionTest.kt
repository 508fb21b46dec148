package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.session.ui.SessionDetailsActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * Pia, a PT member whose next session the backend keeps, opens the sessions link for her upcoming session (as the
 * home's upcoming card does): the other units' details load it from GET v1/physical-therapy/upcoming-session and show
 * its goal, its time and its exercises with their sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class UpcomingPtSessionTest {

    @Test
    fun theUpcomingSessionShowsItsGoalTimeAndExercises() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"pia@example.test","password":"secret","unit":"dpt"}""")
            fun exercise(code: String, name: String) = """{"exercise_code":"$code","name":"$name","reps":10,"reps_prescribed":10}"""
            call(Request.Builder().url(backend.baseUrl() + "stub/upcoming-session").post(
                """{"email":"pia@example.test","session":{"id":7,"goal":"Knee strength","duration_in_seconds":1200,
                "total_exercises":3,"materials":[],"new_exercises":1,"exercises":[${exercise("11", "Squat")},
                ${exercise("11", "Squat")},${exercise("12", "Leg raise")}]}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("pia@example.test", "secret")

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")).putExtra("hasUpcomingSession", true))
            assertTrue(driver.activity is SessionDetailsActivity)
            assertTrue(driver.waitForText("Knee strength"))
            assertTrue(driver.waitForText("20 min"))
            assertTrue(driver.visibleText().contains("3 exercises (1 new exercise)"))
            assertTrue(driver.waitForText("Squat"))
            assertTrue(driver.visibleText().contains("2x"))
            assertTrue(driver.waitForText("Leg raise"))
        }
    }
}
