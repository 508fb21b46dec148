package com.talratix.guarda

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatViewModel
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose only tab is the (Sendbird) chat logs in and says "Not now" to the PIN: the dashboard opens on the chat
 * tab, which checks the Sendbird connection; with no Sendbird app id stored the connect fails, so the tab stops loading
 * and stays.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {

    @Test
    fun theChatTabStopsLoadingAndStaysWhenSendbirdCannotConnect() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("chat@example.test", "secret")

            var host: NavHostFragment? = null
            var chat: ChatFragment? = null
            var left = 300
            while (chat == null && left-- > 0) {
                driver.waitFor(100)
                host = (driver.activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
                chat = host?.childFragmentManager?.fragments?.filterIsInstance<ChatFragment>()?.firstOrNull()
            }
            assertNotNull(chat)
            val viewModel = ViewModelProvider(chat!!)[ChatViewModel::class.java]
            left = 300
            while (viewModel.state.value.isLoading && left-- > 0) driver.waitFor(100)
            assertFalse(viewModel.state.value.isLoading)
            assertEquals(R.id.chatFragment, host!!.navController.currentDestination?.id)
        }
    }
}
