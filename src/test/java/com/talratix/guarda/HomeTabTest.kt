package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A DPT member with the stub's default tabs (home first) logs in and leaves the define-PIN offer for later: the dashboard
 * opens on the home tab, which loads the member's home feed and shows its cards (here the therapist card with the
 * therapist's name) under the greeting.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun aMemberWhoSkipsThePinSeesTheHomeFeedsCards() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "stub/home").post(
                    """{"email":"ana@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null}}}""".toRequestBody()
                ).build()
            ).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText("Rui Costa"))
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title)))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
