package com.talratix.guarda

import android.Manifest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The pod's intro steps with the app's simulated pod and Bluetooth allowed: after the cleaning the intro connects to
 * the pod (already on, so the turn-on step goes by) and shows it connected, then the placement and the intro's last
 * step, the pod in place and ready to start.
 */
@RunWith(RobolectricTestRunner::class)
class BloomPodConnectionTest {

    @Test
    fun theIntroConnectsThePodAndGoesOnToThePlacement() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.title_pod_connected)))
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.intro_plcmnt_title)))
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.title_session_existing_sensor)))
        }
    }
}
