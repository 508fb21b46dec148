package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A login the backend answers with "a one-time code is required" (412/141206) has a code sent by the preferred method
 * (e-mail) and opens the code screen; the code sent signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {

    @Test
    fun aLoginThatAsksForACodeSendsOneAndItsCodeSignsIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"otp@example.test","password":"secret","account_state":"otp"}""")
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "otp@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))

            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))
            assertEquals("", prefs.patientPassword)
            val code = call(Request.Builder().url(backend.baseUrl() + "stub/otp?email=otp@example.test"))
            assertEquals("email", code.get("type").asString)
            driver.type("", code.get("code").asString)
            // The login with the code signed the member in; one without a PIN goes on to define one.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
            val me = call(Request.Builder().url(backend.baseUrl() + "v4/me").header("Authorization", prefs.patientPassword))
            assertTrue(me.has("acc_id"))
        }
    }
}
