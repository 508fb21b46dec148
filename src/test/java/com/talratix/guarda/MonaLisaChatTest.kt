package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose member info has the AI chat on (is_mona_lisa_enabled) lands after her login in the AI chat
 * (MonaLisaActivity, host screen-2131960204), whose home is her channel with the AI on the in-house chat's server,
 * where the AI greets her; each message she sends is answered by the AI from what she said, turn by turn, and the server keeps the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class MonaLisaChatTest {

    @Test
    fun sheLandsInTheAiChatAndEachMessageIsAnswered() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"lisa@example.test","password":"secret","is_mona_lisa_enabled":true}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("lisa@example.test", "secret")
            assertTrue(driver.waitForText("Hello lisa! How are you feeling today?"))
            assertTrue(driver.activity is MonaLisaActivity)

            for (said in listOf("I slept badly", "Work was stressful")) {
                driver.type("", said)
                driver.tap(app.getString(R.string.sword_chat_send))
                assertTrue(driver.waitForText("You said: \"$said\". What made you feel that way?"))
            }
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=lisa@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject["contents"].asString }
            assertEquals(listOf("Hello lisa! How are you feeling today?", "I slept badly", "You said: \"I slept badly\". What made you feel that way?",
                "Work was stressful", "You said: \"Work was stressful\". What made you feel that way?"), kept)
        }
    }
}
