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

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneKeepsTheIssuedTokenAndTheMembersTabs() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            val member = """{"email":"member@example.test","password":"secret"}"""
            val accountId = backend.registerMember(member).get("account_id").asString

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "member@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))

            driver.type("Password", "wrong")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.login_bad_credentials)))
            assertEquals("", prefs.patientPassword)

            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            var left = 100
            while (prefs.dashboardBottomNavTabs.isEmpty() && left-- > 0) driver.waitFor(100)
            assertEquals(setOf("""{"label":"home_move","isVisible":false}""", """{"label":"profile","isVisible":false}"""),
                prefs.dashboardBottomNavTabs)
            // The login stored the member's account id (the chat configs and analytics read it).
            assertEquals(accountId, prefs.accountId)
            // The stored access token is the one the stub issued to this member.
            val me = call(Request.Builder().url(backend.baseUrl() + "v4/me").header("Authorization", "Bearer " + prefs.patientPassword))
            assertEquals(accountId, me.get("acc_id").asString)
            // A member without a PIN goes on to define one.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
            // The after-login job stored the member's user id from v4/me (analytics and session metrics read it).
            assertEquals(me.get("user_id").asInt, prefs.userId)
        }
    }
}
