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
 * A member without a PIN defines one from the profile tab (TortaToCodeActivity): the new PIN twice, "Maybe later" to
 * biometrics, and "new PIN set" closes the screen; the tab now offers to change it, and the next start asks for the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class PinDefineFromProfileTest {
    @Test
    fun aMemberWithoutAPinDefinesOneFromTheProfile() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))

            driver.tap(app.getString(R.string.pin_define_pin_code_title))
            for (title in listOf(R.string.define_pin_code_title, R.string.define_pin_code_confirm_pin_title)) {
                assertTrue(driver.waitForText(app.getString(title)))
                driver.waitFor(1000)
                driver.enterPin("2468")
            }
            assertTrue(driver.waitForText(app.getString(R.string.maybe_later)))
            driver.tap(app.getString(R.string.maybe_later))
            assertTrue(driver.waitForText(app.getString(R.string.configuration_lock_screen_new_pin_code_title)))
            assertTrue(driver.waitForText(app.getString(R.string.pin_change_pin_code_title)))
            assertEquals("2468", prefs.pinCode)
            assertTrue(AppDriver(null).start().waitForText(app.getString(R.string.forgot_pin_code)))
        }
    }
}
