package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/*
 * A member whose streaks activation waits logs in: the dashboard's pending operations ask the backend for it (GET
 * v1/streaks/activation-info) and open the streaks intro with it. One class each, so each runs in its own JVM
 * (WorkManager).
 */

/** The intro activity's name (the class is internal to the app). */
private const val INTRO = "com.talratix.guarda.streaks.ui.intro.StreaksIntroActivity"

/** Registers Ana, has the stub keep [activation] for her and logs her in; the dashboard opens the intro. */
private fun StubBackend.logInWithActivation(activation: String): AppDriver {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = baseUrl()
    registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
    call(Request.Builder().url(baseUrl() + "stub/streaks").post(
        """{"email":"ana@example.test","activation":$activation}""".toRequestBody()))
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("ana@example.test", "secret")
    return driver
}

/** The activation the stub keeps for Ana. */
private fun StubBackend.keptActivation(): JsonObject =
    call(Request.Builder().url(baseUrl() + "stub/streaks?email=ana@example.test")).getAsJsonObject("activation")

/**
 * An activation with no end date yet has its countdown started with the backend (POST
 * v1/streaks/activation/startcountdown), which keeps its start and end; the screen counts down the activation's hours,
 * and its button closes it for the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class StreaksIntroTest {

    @Test
    fun theIntroStartsTheActivationCountdown() {
        StubBackend.start(0).use { backend ->
            val opened = Instant.now()
            val driver = backend.logInWithActivation("""{"type":"physical","title":"Your streak","subtitle":"Exercise once a day",
                "time_config":24,"title_suffix":" starts now","description":"Finish a session before the time runs out"}""")
            assertTrue(driver.waitForText("Exercise once a day"))
            assertEquals(INTRO, driver.activity.javaClass.name)
            assertTrue(driver.visibleText().containsAll(listOf("Your streak", " starts now", "Finish a session before the time runs out")))
            assertTrue(driver.waitForText("23:59:"))

            val kept = backend.keptActivation()
            val start = Instant.parse(kept.get("start_date").asString)
            assertTrue(Duration.between(start, opened).abs() < Duration.ofMinutes(1))
            assertEquals(start.plus(Duration.ofHours(24)), Instant.parse(kept.get("end_date").asString))

            val intro = driver.activity
            driver.tap(RuntimeEnvironment.getApplication().getString(R.string.streaks_intro_button))
            driver.waitFor(1000)
            assertTrue(intro.isFinishing || intro.isDestroyed)
        }
    }
}

/** An activation whose countdown already runs (it has its end date) counts down to that end and posts no new start. */
@RunWith(RobolectricTestRunner::class)
class StreaksIntroRunningTest {

    @Test
    fun aRunningActivationCountsDownToItsEnd() {
        StubBackend.start(0).use { backend ->
            val end = Instant.now().plus(Duration.ofHours(2)).truncatedTo(ChronoUnit.SECONDS)
            val driver = backend.logInWithActivation("""{"type":"badge","title":"Your streak","subtitle":"Exercise once a day",
                "end_date":"$end","time_config":24}""")
            assertTrue(driver.waitForText("Exercise once a day"))
            assertTrue(driver.waitForText("01:59:"))
            assertFalse(backend.keptActivation().has("start_date"))
        }
    }
}
