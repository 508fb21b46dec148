/*
 * Signs a member in through the real login screens against an in-process stub backend, then
 * changes how the one-time code is delivered. The stub's address goes into the member preferences
 * before the driver starts the app. The member is registered in the stub with an "otp" account
 * state and a phone number. After the switch, the test reads the newest code and its channel from
 * the stub's own query endpoint and types that code in.
 */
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
 * On the one-time-code screen "Get the code another way" opens the method choice (ChangeMFAMethodActivity); the
 * member picks text message and confirms, a new code goes by SMS, and back on the code screen that code signs in.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMfaMethodTest {

    @Test
    fun aCodeSentByTheNewlyChosenMethodSignsIn() {
        // The use block closes the stub when the block ends, including when an assertion fails.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The test expects this "otp" state to take the login from the password step to the
            // code screen.
            backend.registerMember(
                """{"email":"change@example.test","password":"secret","account_state":"otp","phone":"+15550100"}"""
            )
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "change@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))

            driver.tap(app.getString(R.string.otp_change_mfa_method))
            assertTrue(driver.waitForText(app.getString(R.string.h_registration_suggest_mfa_method_switch)))
            driver.tap(app.getString(R.string.otp_change_mfa_method_sms))
            driver.tap(app.getString(R.string.reg_confirm))

            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))
            // Checking for the "sms" type shows the code came from the newly chosen method and is
            // not the first code reused.
            val code = call(Request.Builder().url(backend.baseUrl() + "stub/otp?email=change@example.test"))
            assertEquals("sms", code.get("type").asString)
            driver.type("", code.get("code").asString)
            // The PIN-definition button appearing is taken as the sign that the code was accepted
            // and the member is signed in.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
        }
    }
}
