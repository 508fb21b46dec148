package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The in-house chat tab's jump to a replied-to message: the care team answers an old question of the chat, and the
 * member taps the answer's quote of it; the list goes back to the question (MessageReplyClickJob, history around it).
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatReplyJumpTest {

    @Test
    fun theQuoteTakesTheMemberToTheRepliedMessage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            fun careTeamWrites(text: String, repliesTo: String? = null) = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"$text","replies_to":${repliesTo?.let { "\"$it\"" }}}""".toRequestBody()))
            (1..5).forEach { careTeamWrites("Note $it") }
            val question = careTeamWrites("Which knee hurts?")["uuid"].asString
            (6..25).forEach { careTeamWrites("Note $it") }
            careTeamWrites("The left one, we think", repliesTo = question)
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("The left one, we think", 30_000))
            assertFalse("Note 5" in driver.visibleText())

            driver.tap("Which knee hurts?")
            assertTrue(driver.waitForText("Note 5"))
        }
    }
}
