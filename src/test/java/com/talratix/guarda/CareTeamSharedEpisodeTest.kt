package com.talratix.guarda

import app.preferences2.MemberPreferences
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
 * The therapist shares an academy episode in the care-team channel (the message's data names it); the member taps it
 * and the app starts over at its splash with the episode kept as the payload to route.
 */
@RunWith(RobolectricTestRunner::class)
class CareTeamSharedEpisodeTest {

    @Test
    fun aTappedSharedEpisodeIsKeptAndTheSplashOpens() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/chat").post("""{"email":"chat@example.test",
                "message":"An episode for your knee","data":"[{'type': 'episode', 'series_id': 3, 'episode_id': 7}]"}"""
                .toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("chat@example.test", "secret")
            assertTrue(driver.waitForText("An episode for your knee", 30_000))
            driver.tap("An episode for your knee", settle = false)

            assertEquals(app.getString(R.string.deeplink_host_splash), driver.waitForStartedIntent()?.data?.host)
            val payload = MemberPreferences(app).pushNotificationPayloadType
            assertTrue(payload, payload.contains("academy") && payload.contains("\"e\":7"))
        }
    }
}
