/*
 * Walks the login page without logging in: e-mail, Continue, the password page, forgot password,
 * the recovery screen and its send button, ending on the sent confirmation. It then asks the stub
 * directly about the recovery mail.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** Forgot-password on the login page asks the backend for a recovery e-mail and says that it was sent. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {

    @Test
    fun forgotPasswordRequestsTheRecoveryMailAndShowsItWasSent() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // A plain client outside the app is used to read the stub's own record after the flow.
            val http = OkHttpClient()
            val member = """{"email":"forgot@example.test","password":"secret"}"""
            backend.registerMember(member)

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "forgot@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.tap(app.getString(R.string.login_forgot_password))
            assertTrue(driver.waitForText(app.getString(R.string.recover_password_title)))
            // The recovery screen has its own Email field, so the address is typed a second time.
            driver.type("Email", "forgot@example.test")
            driver.tap(app.getString(R.string.fpasswordemailitemrecoverbutton))
            assertTrue(driver.waitForText(app.getString(R.string.recover_password_sent_title)))

            // Only the status code is checked here, and the body of the stub's answer is never
            // read.
            val mail = http.newCall(Request.Builder().url(backend.baseUrl() + "stub/recovery-mail?email=forgot@example.test").build())
                .execute()
            assertEquals(200, mail.code)
            // The response is closed because it is not read in a use block.
            mail.close()
        }
    }
}
