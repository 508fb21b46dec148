package com.talratix.guarda

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks3.ChatViewModel
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The in-house chat tab's typing state: while the therapist types (conversation:typing from the chat server), the
 * screen's state holds her picture, and not once she stops.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatTypingTest {

    @Test
    fun theTherapistsTypingShowsOnTheChatScreen() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"How did the squats go?"}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("How did the squats go?", 30_000))
            fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
            val screen = (driver.activity as AppCompatActivity).supportFragmentManager.fragments.flatMap { it.all() }
                .first { it is SwordChatFragment }
            val state = ViewModelProvider(screen)[ChatViewModel::class.java].state
            fun typing(typing: Boolean) = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","typing":$typing}""".toRequestBody()))

            // The chat server sends typing only to open sockets, and the chat's socket may open after its history
            // shows: the therapist's typing (and its end) is sent again each second until the screen has it.
            fun typingUntilShown(shown: Boolean) {
                var left = 200
                while (state.value.typingParticipantsImageUrls.isEmpty() == shown && left-- > 0) {
                    if (left % 10 == 9) typing(shown)
                    driver.waitFor(100)
                }
            }

            typingUntilShown(true)
            assertTrue(state.value.typingParticipantsImageUrls.single().contains("pt-"))
            typingUntilShown(false)
            assertTrue(state.value.typingParticipantsImageUrls.isEmpty())
        }
    }
}
