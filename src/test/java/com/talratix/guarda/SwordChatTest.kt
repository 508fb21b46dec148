package com.talratix.guarda

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.callbacks3.ChatViewModel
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
 * The in-house chat's care-team conversation, as the sword_chat tab's view model runs it after the login (its screen
 * is not built): over the chat server's Socket.IO connection it shows what the therapist wrote before, and the
 * member's message is kept by the server.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatTest {

    @Test
    fun theMemberSeesHerCareTeamsMessageAndHersIsKept() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["home","sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")

            val viewModel = ViewModelProvider(driver.activity as AppCompatActivity)[ChatViewModel::class.java]
            assertTrue(driver.waitUntil {
                viewModel.state.value.channelInfo != null &&
                    viewModel.state.value.messages.any { it.messageBody == "How did the squats go?" }
            })

            viewModel.onTextChanged(AnnotatedString("No pain at all"))
            viewModel.sendText()
            fun kept() = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat?email=sword@example.test"))
                .getAsJsonArray("messages").map { it.asJsonObject }
            assertTrue(driver.waitUntil { kept().any { it["contents"].asString == "No pain at all" } })
            val mine = kept().first { it["contents"].asString == "No pain at all" }
            assertTrue(driver.waitUntil {
                viewModel.state.value.messages.any { it.uuid == mine["uuid"].asString && it.authorId == mine["author_uuid"].asString }
            })
        }
    }

    private fun AppDriver.waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            waitFor(100)
        }
        return false
    }
}
