package com.talratix.guarda

import android.hardware.biometrics.BiometricManager
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.backend.StubBackend

/**
 * On a device with strong biometrics, a member who defines a PIN is offered to log in with biometrics and activates it;
 * the next start opens the biometric prompt over the PIN keypad, and a recognised fingerprint logs in and opens the
 * dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class PinBiometricUnlockTest {

    @Test
    fun aMemberWhoActivatesBiometricsUnlocksWithTheFingerprint() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
                setCanAuthenticate(true)
                setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            }
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndDefinePin("ana@example.test", "secret", "1234")
            assertTrue(driver.waitForText(app.getString(R.string.pin_and_biometrics_confirmation_title)))
            driver.tap(app.getString(R.string.biometry_activation_activate))
            assertTrue(driver.waitForText("Ana Silva"))

            val again = AppDriver(null).start()
            assertTrue(again.waitForText(app.getString(R.string.forgot_pin_code)))
            again.waitFor(1000)
            assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            // The first start's dashboard is still open: wait for this start's own.
            var left = 100
            while (again.activity !is DashboardActivity && left-- > 0) again.waitFor(100)
            assertTrue(again.activity is DashboardActivity)
            assertTrue(again.waitForText("Ana Silva"))
        }
    }
}
