/*
 * Logs a seeded member in, taps log out on the profile tab, then checks three things: the login
 * activity is on top, the stored token is empty, and the stub rejects the old token.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.login.ui.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member on the dashboard's profile tab logs out: the server ends the session, the stored session is cleared
 * and the login screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logOutFromTheProfileTabEndsTheSessionAndOpensTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The profile entry in active_tabs gives the dashboard the profile tab, which holds
            // the log out button.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            // Read before logging out, because the logout clears it; the old value is replayed at
            // the end.
            val token = MemberPreferences(app).patientPassword

            driver.tap(app.getString(R.string.profile_log_out))

            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            assertTrue(driver.activity is LoginActivity)
            assertEquals("", MemberPreferences(app).patientPassword)
            // The server no longer knows the session's token.
            val again = Request.Builder().url(backend.baseUrl() + "v1/member-account/logout").header("Authorization", "Bearer $token").build()
            // A 401 from the logout endpoint shows that the stub dropped the session, not only the
            // app's copy; use closes the response.
            assertEquals(401, OkHttpClient().newCall(again).execute().use { it.code })
        }
    }
}
