/*
 * Checks, under Robolectric against a local stub backend, that a member registered with
 * force_new_app ends on DownloadAppActivity after logging in with her email and then her password,
 * and that pressing back leaves her there.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.common.ui.downloadapp.DownloadAppActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** An account this app no longer serves: after the login the download-the-app screen opens, and back does not leave it. */
@RunWith(RobolectricTestRunner::class)
class DownloadAppTest {

    @Test
    fun aMemberMovedToTheNewAppIsSentToDownloadIt() {
        // use closes the stub backend when the block ends, also when an assertion throws, so no
        // server is left running for the next test.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The stored environment URL points at the stub before AppDriver starts the app, so
            // the login calls reach the stub.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"nia@example.test","password":"secret","force_new_app":true}""")

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "nia@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.scan_description)))
            // waitForText only proves the text is on screen; this check ties that text to the
            // download screen.
            assertTrue(driver.activity is DownloadAppActivity)

            driver.back()
            // The same check after back shows that back does not return to the login.
            assertTrue(driver.activity is DownloadAppActivity)
        }
    }
}
