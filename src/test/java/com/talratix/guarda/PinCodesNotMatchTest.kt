/*
 * Drives a first login for a member with no PIN into the PIN definition, then confirms it with
 * different digits. It checks that MemberPreferences keeps no PIN and stays disabled, that the
 * sheet's button restarts the definition from its first title, and that a matching pair is then
 * saved. The local enter helper sets the order: each call waits for the title it expects before
 * tapping digits.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member defining a PIN after login confirms it with other digits: the "PIN codes do not match" sheet opens and
 * nothing is stored; its button goes back to the definition, which starts over and then saves the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class PinCodesNotMatchTest {

    @Test
    fun aConfirmationThatDiffersShowsTheSheetAndTheDefinitionStartsOver() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            // Set before the AppDriver starts, so the login goes to this stub.
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"member@example.test","password":"secret"}""")

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "member@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.pin_start_define_pin_code_button))

            // Taps each character as a keypad label, so "1234" taps "1", "2", "3", "4"; title is
            // the screen expected before the first tap.
            fun enter(pin: String, title: Int) {
                assertTrue(driver.waitForText(app.getString(title)))
                driver.waitFor(1000)
                pin.forEach { driver.tap(it.toString()) }
            }
            enter("1234", R.string.define_pin_code_title)
            enter("4321", R.string.define_pin_code_confirm_pin_title)
            assertTrue(driver.waitForText(app.getString(R.string.auth_pin_codes_do_not_match_title)))
            // After a mismatch the PIN is still empty and not enabled, so neither entry was kept.
            assertEquals("", prefs.pinCode)
            assertEquals(false, prefs.pinCodeEnabled)

            driver.waitFor(1000)
            // The sheet's button goes back to the definition's first title rather than to the
            // confirmation, so both PINs are entered again.
            driver.tap(app.getString(R.string.okay))
            enter("1234", R.string.define_pin_code_title)
            enter("1234", R.string.define_pin_code_confirm_pin_title)
            // Waits up to 100 × 100 ms for the matching pair to be stored; the loop stops as soon
            // as pinCode is no longer empty.
            var left = 100
            while (prefs.pinCode.isEmpty() && left-- > 0) driver.waitFor(100)
            assertEquals("1234", prefs.pinCode)
        }
    }
}
