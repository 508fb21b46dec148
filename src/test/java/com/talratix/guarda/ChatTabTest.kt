package com.talratix.guarda

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.preferences2.MemberPreferences
import stubs.backend.StubBackend

/**
 * A member whose only tab is the (Sendbird) chat logs in and says "Not now" to the PIN: the dashboard opens on the chat
 * tab, which connects the member to the chat server with the member info's Sendbird settings and opens the
 * care-team channel; opening it completes the member's pending chat-message actions.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {

    @Test
    fun theChatTabConnectsAndOpensTheCareTeamChannel() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("chat@example.test", "secret")

            assertTrue(driver.waitForText("Care team", 30_000))
            val host = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<NavHostFragment>().first()
            assertEquals(R.id.sendBirdChannelFragment, host.navController.currentDestination?.id)
            // Opening the chat completes the member's pending chat-message actions.
            driver.waitFor(1000)
            val memberData = call(okhttp3.Request.Builder().url(backend.baseUrl() + "stub/member-data?email=chat@example.test"))
            assertEquals("[\"chat_message\"]", memberData.get("completed_pending_action_types").toString())
        }
    }
}
