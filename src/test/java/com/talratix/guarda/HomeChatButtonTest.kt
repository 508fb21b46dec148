/*
 * Seeds the stub with a member who has the home and chat tabs and a home feed holding only a
 * therapist card. The test logs in through the screens and taps that card's chat button. Success
 * is judged twice: the care-team title appears, and the navigation host's current destination is
 * the chat channel fragment.
 */
package com.talratix.guarda

import androidx.navigation.fragment.NavHostFragment
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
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
 * A DPT member with the home and chat tabs whose home feed holds her therapist's card (GET v5/homepage) taps the card's
 * chat button: the dashboard switches to the chat tab, which opens the care-team channel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChatButtonTest {

    @Test
    fun theTherapistCardsChatButtonOpensTheChatTab() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva",
                "unit":"dpt","active_tabs":["home","chat"]}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"ana@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null}}}""".toRequestBody()
            ).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // The card's name is the text the test waits for before tapping, which shows the home
            // feed has loaded.
            assertTrue(driver.waitForText("Rui Costa"))
            driver.tap("home_card_pt_button")

            // Given a longer wait than the others, since the tab switch and the channel's opening
            // both come before the title.
            assertTrue(driver.waitForText("Care team", 30_000))
            // first throws if the activity holds no NavHostFragment, failing the test there.
            val host = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<NavHostFragment>().first()
            assertEquals(R.id.sendBirdChannelFragment, host.navController.currentDestination?.id)
        }
    }
}
