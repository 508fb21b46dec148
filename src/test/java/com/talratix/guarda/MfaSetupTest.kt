package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A login the backend answers with "set up a second factor" (412/141207) opens the MFA setup screen; the member picks
 * e-mail, gets a code, types it on the code screen, and the confirmed setup signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
class MfaSetupTest {

    @Test
    fun mfaSetupSendsACodeByTheChosenMethodAndItsCodeSignsIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mfa@example.test","password":"secret","account_state":"mfa_setup"}""")
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "mfa@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))

            assertTrue(driver.waitForText(app.getString(R.string.authentication_setup_mfa_title)))
            driver.tap(app.getString(R.string.authentication_mfa_otp_description_email))
            driver.tap(app.getString(R.string.general_continue_button))
            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))

            val code = call(Request.Builder().url(backend.baseUrl() + "stub/otp?email=mfa@example.test"))
            assertTrue(code.get("type").asString == "email")
            driver.type("", code.get("code").asString)
            // The confirmed member is signed in; one without a PIN goes on to define one.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
        }
    }
}
