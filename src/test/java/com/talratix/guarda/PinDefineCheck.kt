package com.talratix.guarda

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.preferences2.MemberPreferences
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.io.File

// TEMPORARY (pin helper's own check, removed after the run): the define-PIN screens draw and store the PIN.
@RunWith(RobolectricTestRunner::class)
class PinDefineCheck {
    @Test
    fun definePin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = AppDriver(File("target/pin-screens")).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            val host = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            host.navController.navigate(R.id.action_global_defining_start_pin_code,
                bundleOf("pinCodeCameFromAction" to PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE))
            assertTrue(driver.waitForText("Let's start"))
            driver.save()
            println("PINCHECK1 " + driver.visibleText())
            driver.tap("Let's start")
            assertTrue(driver.waitForText("Define your PIN code"))
            driver.save()
            println("PINCHECK2 " + driver.visibleText())
            for (d in listOf("1", "2", "3", "4")) driver.tap(d)
            assertTrue(driver.waitForText("Confirm your PIN code"))
            driver.save()
            println("PINCHECK3 " + driver.visibleText())
            for (d in listOf("1", "2", "3", "4")) driver.tap(d)
            try { driver.waitFor(3000) } catch (e: Throwable) { println("PINCHECK after save: $e") }
            val prefs = MemberPreferences(app)
            println("PINCHECK4 pin=${prefs.pinCode} enabled=${prefs.pinCodeEnabled}")
            assertEquals("1234", prefs.pinCode)
            assertTrue(prefs.pinCodeEnabled)
        }
    }
}
