package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The splash's chat connection: the messaging service is handed a new push token after the login, and the next start
 * registers it with the chat server for the member (her care-team chat's user).
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushTokenTest {

    @Test
    fun theNextStartRegistersTheNewPushTokenWithTheChatServer() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile","chat"]}""")
            val first = AppDriver(null).start()
            first.logInAndSkipPin("ana@example.test", "secret")
            // The login's own chat connection is over before the new token comes.
            first.waitFor(1000)
            Robolectric.buildService(MemberAppMessagingService::class.java).create().get().onNewToken("push-token-1")
            val tokens = Request.Builder().url("http://" + System.getProperty("sendbird.host") +
                "/stub/push_tokens?user_id=" + prefs.deepLinkNavPinCode)
            assertEquals(0, call(tokens)["tokens"].asJsonArray.size())

            val again = AppDriver(null).start()
            var left = 50
            while (call(tokens)["tokens"].asJsonArray.isEmpty && left-- > 0) again.waitFor(100)
            assertEquals("push-token-1", call(tokens)["tokens"].asJsonArray.single().asString)
        }
    }
}
