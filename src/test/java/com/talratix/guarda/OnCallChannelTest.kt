package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose first tab is the on-call desk: the tab opens a desk ticket (its channel made on the chat server),
 * connects the chat and opens the ticket's channel (TorbeToChannelFragment), kept as open while it shows; the
 * member writes in it.
 */
@RunWith(RobolectricTestRunner::class)
class OnCallChannelTest {
    @Test
    fun theOnCallTabOpensTheTicketsChannel() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["on_call","profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Send", 30_000))
            val dashboard = driver.activity as androidx.fragment.app.FragmentActivity
            val host = dashboard.supportFragmentManager.fragments.single().childFragmentManager
            assertTrue(host.primaryNavigationFragment is TorbeToChannelFragment)
            assertTrue(MemberPreferences(app).isDeskChannelOpen)
            assertTrue(MemberPreferences(app).sendbirdUrl().isNotEmpty())

            driver.type("Enter message", "I feel dizzy since this morning")
            driver.tap("Send")
            assertTrue(driver.waitForText("I feel dizzy since this morning"))
            assertTrue(!dashboard.isFinishing)
        }
    }
}

/**
 * The desk's agent answers in the ticket's channel the on-call tab opened (posted through the stub, as the desk's
 * side: the agent joins the channel of the member's newest ticket); her answer shows under the member's message.
 */
@RunWith(RobolectricTestRunner::class)
class OnCallAgentAnswerTest {
    @Test
    fun theAgentsAnswerShowsInTheTicketsChannel() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["on_call","profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Send", 30_000))
            driver.type("Enter message", "I feel dizzy since this morning")
            driver.tap("Send")
            assertTrue(driver.waitForText("I feel dizzy since this morning"))

            call(Request.Builder().url(backend.baseUrl() + "stub/chat")
                .post("""{"email":"ana@example.test","desk":true,"message":"Please sit down and drink some water"}""".toRequestBody()))
            assertTrue(driver.waitForText("Please sit down and drink some water"))
        }
    }
}

/**
 * The ticket's channel header (DeskHeaderComponent on DeskChannelViewModel's agent state): the hint to write until an
 * agent is assigned; once the desk's agent joined and answered, her name over her role.
 */
@RunWith(RobolectricTestRunner::class)
class OnCallAgentHeaderTest {
    @Test
    fun theHeaderShowsTheTicketsAgentOnceSheAnswers() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["on_call","profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Write your message and an agent will answer", 30_000))

            call(Request.Builder().url(backend.baseUrl() + "stub/chat")
                .post("""{"email":"ana@example.test","desk":true,"message":"I am here to help"}""".toRequestBody()))
            assertTrue(driver.waitForText("Your on-call agent"))
        }
    }
}
