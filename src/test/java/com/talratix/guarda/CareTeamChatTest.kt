package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * In the care-team channel the chat tab opens, the member writes to the therapist, and the therapist's answer (posted
 * through the stub, as the care team's side) shows under it.
 */
@RunWith(RobolectricTestRunner::class)
class CareTeamChatTest {

    @Test
    fun theMemberWritesAndSeesTheTherapistsAnswer() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("chat@example.test", "secret")
            assertTrue(driver.waitForText("Care team", 30_000))

            driver.type("Enter message", "My knee hurts after the squats")
            driver.tap("Send")
            assertTrue(driver.waitForText("My knee hurts after the squats"))

            call(Request.Builder().url(backend.baseUrl() + "stub/chat")
                .post("""{"email":"chat@example.test","message":"Let's swap them for wall sits"}""".toRequestBody()))
            assertTrue(driver.waitForText("Let's swap them for wall sits"))
        }
    }
}
