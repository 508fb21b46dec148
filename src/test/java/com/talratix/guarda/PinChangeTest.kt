/*
 * Starts a stub backend on a free port and points the app's preferences at it, then registers a
 * member with a profile tab and logs her in with PIN 1234. It changes that PIN from the profile to
 * 5678, then starts the app a second time to unlock with the new PIN. Both AppDriver starts share
 * the same MemberPreferences, so the pinCode stored by the change is the one the second start
 * checks against.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member with a PIN changes it from the profile tab: her current PIN, then the new one twice, and "new PIN set"
 * closes the screen; the next start's PIN unlock takes the new PIN.
 */
@RunWith(RobolectricTestRunner::class)
class PinChangeTest {

    @Test
    fun theProfileChangesThePinAndTheNextUnlockTakesTheNewOne() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            // Set before the first AppDriver start so that the login and every later call go to
            // the stub rather than the default environment.
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndDefinePin("ana@example.test", "secret", "1234")
            // Defining a PIN is followed by the biometrics offer; declining it with "Maybe later"
            // lets the profile with her name show.
            assertTrue(driver.waitForText(app.getString(R.string.maybe_later)))
            driver.tap(app.getString(R.string.maybe_later))
            assertTrue(driver.waitForText("Ana Silva"))

            driver.tap(app.getString(R.string.pin_change_pin_code_title))
            assertTrue(driver.waitForText(app.getString(R.string.pin_code_title)))
            assertTrue(driver.activity is InsertPinCodeActivity)
            // The old PIN 1234 from the definition above has to pass before the two new-PIN titles
            // appear.
            driver.enterPin("1234")
            for (title in listOf(R.string.define_pin_code_title, R.string.define_pin_code_confirm_pin_title)) {
                assertTrue(driver.waitForText(app.getString(title)))
                driver.waitFor(1000)
                driver.enterPin("5678")
            }
            assertTrue(driver.waitForText(app.getString(R.string.configuration_lock_screen_new_pin_code_title)))
            assertTrue(driver.waitForText("Ana Silva"))
            // The stored PIN is the raw digits entered twice in the loop, not the one from the
            // definition.
            assertEquals("5678", prefs.pinCode)

            val again = AppDriver(null).start()
            assertTrue(again.waitForText(app.getString(R.string.forgot_pin_code)))
            again.enterPin("5678")
            // Polls at most 100 times at 100 ms, about ten seconds, until this start's own
            // DashboardActivity is in front.
            var left = 100
            while (again.activity !is DashboardActivity && left-- > 0) again.waitFor(100)
            assertTrue(again.waitForText("Ana Silva"))
        }
    }
}
