package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment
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
