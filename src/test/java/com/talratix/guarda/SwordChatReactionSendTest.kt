package com.talratix.guarda

import app.preferences2.MemberPreferences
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

/**
 * The member reacts in the in-house chat tab: a long press on the therapist's message opens the emoji list of the chat
 * configs, the tapped emoji is sent over the chat socket and kept on the message by the chat server, and it shows under
 * the message once the list is closed.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatReactionSendTest {

    @Test
    fun theEmojiTheMemberPicksIsKeptOnTheMessageAndShows() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("How did the squats go?", 30_000))

            driver.longPress("How did the squats go?")
            assertTrue(driver.waitForText("😂"))
            driver.tap("👍")
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").single().asJsonObject.getAsJsonArray("reactions")
                ?.map { it.asJsonObject["emoji"].asString }.orEmpty()
            var left = 200
            while (kept().isEmpty() && left-- > 0) driver.waitFor(100)
            assertEquals(listOf("👍"), kept())
            driver.back()
            assertFalse("😂" in driver.visibleText())
            assertTrue(driver.waitForText("👍"))
        }
    }
}
