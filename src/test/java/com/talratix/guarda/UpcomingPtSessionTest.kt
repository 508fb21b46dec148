package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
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

/**
 * Pia's two past sessions: the first listed shows first and picking the second shows its own; her results shared from it
 * are sent to her care team's channel, and the dashboard's chat opens with them (its own class: WorkManager starts
 * once a process).
 */
@RunWith(RobolectricTestRunner::class)
class PtSessionShareTest {

    @Test
    fun aPickedSessionsResultsAreSharedInTheCareTeamChat() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"pia@example.test","password":"secret","unit":"dpt","active_tabs":["home","chat"]}""")
            fun keep(uuid: String, begin: String, skipped: List<Boolean>) = call(Request.Builder().url(backend.baseUrl() + "stub/history")
                .post("""{"email":"pia@example.test","result":{"uuid":"$uuid","session_key":"knee","begin_at":"$begin","duration":300,
                    "exercises":[${skipped.mapIndexed { i, s -> """{"exercise_id":"10$i","exercise_order":$i,"skipped":$s}""" }.joinToString()}]}}"""
                    .toRequestBody()))
            keep("s1", "2026-12-01T09:00:00Z", listOf(false, true))
            keep("s2", "2026-12-08T09:00:00Z", listOf(false, false, false))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("pia@example.test", "secret")

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")))
            assertTrue(driver.waitForText("/2"))
            driver.tap("Session 2")
            assertTrue(driver.waitForText("/3"))

            driver.tap("Share with my PT")
            assertTrue(driver.waitForText("About my session 2 on 08 Dec 2026", 30_000))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
