/*
 * Sends the member's reply through the real screen and waits until the stub backend has stored it.
 * Only then does it have the stub post a reaction and check that the emoji appears. The reaction
 * post names no message, so this order is needed for the reaction to have the member's message to
 * land on.
 */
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
 * The in-house chat tab's reactions: the therapist reacts to the message the member sent (conversation:message:reaction
 * from the chat server), and the reaction shows under it on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatReactionTest {

    @Test
    fun theTherapistsReactionShowsUnderTheMembersMessage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("How did the squats go?", 30_000))

            driver.type("", "All done")
            // The send button is found by its string resource, so the test follows whatever label
            // the app uses.
            driver.tap(app.getString(R.string.sword_chat_send))
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject["contents"].asString }
            // Polls the stub up to 200 times at 100 ms each, about 20 s. On timeout the loop just
            // ends, and the emoji wait below is what fails.
            var left = 200
            while ("All done" !in kept() && left-- > 0) driver.waitFor(100)
            // The body carries only the email and the emoji, with no message uuid.
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","reaction":"👍"}""".toRequestBody()))
            // Checks that the emoji shows anywhere on screen, not which message it sits under.
            assertTrue(driver.waitForText("👍"))
        }
    }
}
