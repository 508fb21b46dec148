/*
 * Logs in through the two-step email and password screens as a member the stub registers with an
 * empty active_tabs list, then checks that the generic error title appears instead of the
 * dashboard.
 */
package com.talratix.guarda

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.preferences2.MemberPreferences
import stubs.backend.StubBackend

/** After a login whose member info the app can't use (no tabs), the login opens the error screen. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorTest {

    @Test
    fun aMemberWithoutTabsGetsTheErrorScreen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val member = """{"email":"notabs@example.test","password":"secret","active_tabs":[]}"""
            backend.registerMember(member)

            val driver = AppDriver(null).start()
            // The login screen is ready once its brand description shows; the password field
            // appears only after Continue.
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "notabs@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            // The title is looked up from resources, so the check follows the app's own string.
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_title)))
        }
    }
}
