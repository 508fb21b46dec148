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
 * The backend answers the after-login call with 401/10020 (the access token has expired): the HTTP layer trades the
 * refresh token for a new access token (v1/member-account/refresh), stores it and repeats the call, so the login goes on.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRepeated() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            val accountId = backend.registerMember(
                """{"email":"expired@example.test","password":"secret","account_state":"token_expired"}"""
            ).get("account_id").asString
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "expired@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))

            // The member info answered after the refresh: a member without a PIN goes on to define one.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
            // The stored access token is the refreshed one, which the backend takes.
            val me = call(Request.Builder().url(backend.baseUrl() + "v4/me").header("Authorization", prefs.patientPassword))
            assertEquals(accountId, me.get("acc_id").asString)
        }
    }
}
