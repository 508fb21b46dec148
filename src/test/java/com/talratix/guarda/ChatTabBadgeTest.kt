package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The therapist wrote while the member was away: on her next start the dashboard's chat tab carries the unread
 * badge (its "new message" description), from the care-team channel's unread count that the chat server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTabBadgeTest {

    @Test
    fun anUnreadMessageBadgesTheChatTab() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt","active_tabs":["home","chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/chat")
                .post("""{"email":"ana@example.test","message":"How did the session go?"}""".toRequestBody()))

            val prefs = MemberPreferences(app)
            AppDriver(null).start().logInAndDefinePin("ana@example.test", "secret", "1234")
            var left = 100
            while (prefs.pinCode.isEmpty() && left-- > 0) Thread.sleep(100)

            // The next start connects the chat at the splash; the dashboard then asks for the channel's unread count.
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.forgot_pin_code)))
            driver.enterPin("1234")
            left = 300
            while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
            val dashboard = driver.activity as DashboardActivity
            val chat = { dashboard.binding.bottomNavigation.menu.findItem(R.id.chatFragment)?.contentDescription?.toString() }
            left = 100
            while (chat() != app.getString(R.string.tab_chat_new_message_desc) && left-- > 0) driver.waitFor(100)
            assertEquals(app.getString(R.string.tab_chat_new_message_desc), chat())
        }
    }
}
