package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.session.ui.SessionDetailsActivity
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** Registers Bea, a Bloom member, with her two kept sessions (the first with one of its two exercises skipped). */
fun StubBackend.keepBloomHistory() {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = baseUrl()
    registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")
    fun keep(uuid: String, begin: String, skipped: List<Boolean>) = call(Request.Builder().url(baseUrl() + "stub/history")
        .post("""{"email":"bea@example.test","result":{"uuid":"$uuid","session_key":"pelvic","begin_at":"$begin","duration":300,
            "exercises":[${skipped.mapIndexed { i, s -> """{"exercise_id":"e$i","exercise_order":$i,"skipped":$s}""" }.joinToString()}]}}"""
            .toRequestBody()))
    keep("s1", "2026-12-01T09:00:00Z", listOf(false, true))
    keep("s2", "2026-12-08T09:00:00Z", listOf(false, false, false))
}

/** Bea logs in and opens the sessions link; returns the driver once her sessions show. */
fun StubBackend.openBloomHistory(): AppDriver {
    keepBloomHistory()
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("bea@example.test", "secret")
    driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")))
    assertTrue(driver.waitForText("Session 2"))
    assertTrue(driver.activity is SessionDetailsActivity)
    return driver
}

/**
 * Bea, a Bloom member with two sessions the backend keeps, opens the sessions link: her sessions show by date, the
 * latest selected with its exercises done over prescribed; picking the first shows its own.
 */
@RunWith(RobolectricTestRunner::class)
class SessionHistoryTest {

    @Test
    fun theSessionsLinkShowsThePastSessionsAndThePickedOnesDetails() {
        StubBackend.start(0).use { backend ->
            val driver = backend.openBloomHistory()
            assertTrue(driver.waitForText("2026-12-01"))
            assertTrue(driver.waitForText("/3"))

            driver.tap("Session 1")
            assertTrue(driver.waitForText("/2"))
        }
    }
}

/** Details the backend cannot give show the error in the list's place; the sessions stay to pick another. */
@RunWith(RobolectricTestRunner::class)
class SessionDetailsErrorTest {

    @Test
    fun detailsThatCannotLoadShowTheErrorUnderTheSessions() {
        StubBackend.start(0).use { backend ->
            val driver = backend.openBloomHistory()
            assertTrue(driver.waitForText("/3"))

            backend.close()
            driver.tap("Session 1")
            assertTrue(driver.waitForText("Something went wrong"))
            assertTrue(driver.visibleText().any { it.contains("Session 2") })
            assertTrue(driver.visibleText().none { it.contains("/2") || it.contains("/3") })
        }
    }
}

/** Sessions the backend cannot list leave the whole screen to the error: no session to pick, no details. */
@RunWith(RobolectricTestRunner::class)
class SessionListErrorTest {

    @Test
    fun sessionsThatCannotLoadShowTheErrorInTheScreensPlace() {
        StubBackend.start(0).use { backend ->
            backend.keepBloomHistory()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("bea@example.test", "secret")

            backend.close()
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")))
            assertTrue(driver.activity is SessionDetailsActivity)
            assertTrue(driver.waitForText("Something went wrong"))
            assertTrue(driver.visibleText().none { it.contains(Regex("Session \\d|/2|/3")) })
        }
    }
}

/** A workout Mo submits in a run shows in her session history (its own class: WorkManager starts once a process). */
@RunWith(RobolectricTestRunner::class)
class SubmittedWorkoutHistoryTest {

    @Test
    fun aSubmittedWorkoutShowsInTheSessionHistory() {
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
            // Once submitted, the session's feedback opens (WorkoutFinishTest): its start is taken off, not opened.
            driver.waitForStartedIntent(20_000)!!
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://sessions")))
            assertTrue(driver.waitForText("Session 1"))
            assertTrue(driver.activity is SessionDetailsActivity)
            assertTrue(driver.waitForText("/1"))
        }
    }
}
