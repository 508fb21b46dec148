package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Links that open the app from outside, as the system hands them on to the router: the link is kept through the
 * login and then opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aTabLinkOpensTheDashboardOnThatTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["home","profile"]}""")

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?t=profile")))
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText(app.getString(R.string.profile_log_out)))
        }
    }
}
