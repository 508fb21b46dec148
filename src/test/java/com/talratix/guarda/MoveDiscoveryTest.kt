package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.gson.JsonParser
import com.talratix.guarda.dashboard.ui.DashboardActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
 * A Move member whose first tab is discovery, onboarded, with notifications on and a trainer without a hype video:
 * the dashboard opens MoveDiscoveryFragment, whose checklist (her trainer from GET move/v1/trainer, her default
 * prescription's week) has nothing left to do, so the tab says she is all set and reports the discovery completed
 * (POST move/v1/discovery/completed), which the stub keeps.
 */
@RunWith(RobolectricTestRunner::class)
class MoveDiscoveryTest {

    @Test
    fun aMoveMemberWithNothingLeftToDiscoverHasHerDiscoveryCompleted() = discoveryTab(TRAINER) { driver, completions ->
        assertTrue(driver.waitForText(app.getString(R.string.discovery_header_done_title)))
        assertTrue(driver.waitForText(app.getString(R.string.discovery_welcome, "Mo")))
        assertTrue(driver.activity is DashboardActivity)
        var left = 100
        while (completions() == 0 && left-- > 0) driver.waitFor(100)
        assertEquals(1, completions())
    }
}

/**
 * Her trainer recorded a hype video she has not watched: the checklist highlights meeting the trainer, and the
 * discovery is not reported completed while that is left to do.
 */
@RunWith(RobolectricTestRunner::class)
class MoveDiscoveryPendingTest {

    @Test
    fun anUnwatchedTrainerVideoIsHighlightedAndKeepsTheDiscoveryOpen() = discoveryTab(
        TRAINER.replace("}", ""","move_configuration":{"video_url_trainer_hype":"https://example.test/hype.mp4"}}"""),
    ) { driver, completions ->
        assertTrue(driver.waitForText(app.getString(R.string.discovery_header_phs_title)))
        assertTrue(driver.waitForText(app.getString(R.string.discovery_phs_card_title)))
        driver.waitFor(2000)
        assertEquals(0, completions())
    }
}

private val app get() = RuntimeEnvironment.getApplication()

private const val TRAINER = """{"id":3,"name":"Rui Costa","firstname":"Rui","lastname":"Costa","email":"rui@example.test"}"""

/**
 * Mo, onboarded, with discovery as her first tab and [trainer] kept by the stub, logs in and leaves the PIN for later;
 * [tab] then reads her discovery tab and how many completions the stub kept.
 */
private fun discoveryTab(trainer: String, tab: (AppDriver, () -> Int) -> Unit) {
    StubBackend.start(0).use { backend ->
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        // She went through the app's onboarding before.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { component.onboardingPreferences.get().isOnboardingCompleted.set(true) }
        backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo","active_tabs":["discovery","profile"]}""")
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(backend.baseUrl() + "stub/discovery")
            .post("""{"email":"mo@example.test","trainer":$trainer}""".toRequestBody()).build()).execute().close()

        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("mo@example.test", "secret")
        tab(driver) {
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/discovery?email=mo@example.test").build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("completions").asInt }
        }
    }
}
