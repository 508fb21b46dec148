package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member who defined a PIN starts the app again and is asked for it: a wrong PIN shows the tries left and "Try
 * again" asks again, the right one logs in and opens the dashboard; on the next start five wrong PINs lock the PIN and
 * "Log in" opens the e-mail login with the stored session gone.
 */
@RunWith(RobolectricTestRunner::class)
class PinUnlockTest {

    @Test
    fun theRightPinOpensTheDashboardAndWrongOnesCountDownToTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            AppDriver(null).start().logInAndDefinePin("ana@example.test", "secret", "1234")
            var left = 100
            while (prefs.pinCode.isEmpty() && left-- > 0) Thread.sleep(100)

            val again = AppDriver(null).start()
            val forgot = app.getString(R.string.forgot_pin_code)
            assertTrue(again.waitForText(forgot))
            again.enterPin("1111")
            assertTrue(again.waitForText(app.getString(R.string.incorrect_passcode_description, 4)))
            again.tap(app.getString(R.string.try_again))
            assertTrue(again.waitForText(forgot))
            again.enterPin("1234")
            // The first start's dashboard is still open: wait for this start's own.
            left = 100
            while (again.activity !is DashboardActivity && left-- > 0) again.waitFor(100)
            assertTrue(again.activity is DashboardActivity)
            assertTrue(again.waitForText("Ana Silva"))

            val locked = AppDriver(null).start()
            for (triesLeft in 4 downTo 1) {
                assertTrue(locked.waitForText(forgot))
                locked.enterPin("1111")
                assertTrue(locked.waitForText(app.getString(R.string.incorrect_passcode_description, triesLeft)))
                locked.tap(app.getString(R.string.try_again))
            }
            assertTrue(locked.waitForText(forgot))
            locked.enterPin("1111")
            assertTrue(locked.waitForText(app.getString(R.string.account_locked)))
            locked.tap(app.getString(R.string.login))
            assertTrue(locked.waitForText(app.getString(R.string.login_brand_description)))
            assertEquals("", prefs.pinCode)
            assertEquals("", prefs.patientPassword)
        }
    }
}
