/*
 * Drives the app against a stub backend: it seeds one chat message, reads the unread count the
 * stub reports before and after the member logs in, and expects it to fall from one to zero.
 */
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
 * The therapist wrote while the member was away: the chat tab shows the message in the care-team channel, and the
 * chat server keeps it as read by the member.
 */
@RunWith(RobolectricTestRunner::class)
class CareTeamChatReadTest {

    @Test
    fun aMessageShownInTheChannelIsKeptAsRead() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/chat")
                .post("""{"email":"chat@example.test","message":"How did the session go?"}""".toRequestBody()))
            // Asks the stub afresh on each call, so the same lambda gives the count both before
            // login and after the message is shown.
            val unread = { call(Request.Builder().url(backend.baseUrl() + "stub/chat?email=chat@example.test"))
                .get("unread_message_count").asInt }
            assertEquals(1, unread())

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("chat@example.test", "secret")
            assertTrue(driver.waitForText("How did the session go?", 30_000))
            // The read is checked a second after the text appears, which leaves the app time to
            // report it to the stub.
            driver.waitFor(1000)
            assertEquals(0, unread())
        }
    }
}
