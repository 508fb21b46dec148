package com.talratix.guarda

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import org.junit.Assert.assertEquals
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

/**
 * The pod's intro steps with Bluetooth not yet allowed: after the cleaning the intro asks for it ("Allow Bluetooth"),
 * its Allow asks the system for the Bluetooth permissions (not the app's settings: nothing was refused yet), and once they
 * are granted the intro goes on to connect the pod.
 */
@RunWith(RobolectricTestRunner::class)
class BloomPodPermissionsTest {

    @Test
    fun theIntroAsksForBluetoothThenConnectsThePod() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.session_intro_bluetooth_permissions_message)))
            driver.tap(app.getString(R.string.session_bluetooth_permissions_enable_location))
            var left = 100
            while (shadowOf(driver.activity).lastRequestedPermission == null && left-- > 0) driver.waitFor(100)
            val request = shadowOf(driver.activity).lastRequestedPermission
            assertTrue(request.requestedPermissions.toList()
                .containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))

            shadowOf(app).grantPermissions(*request.requestedPermissions)
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            // Allowed, the step asks for Bluetooth on (the simulated pod's is), and its Continue connects.
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.title_pod_connected)))
        }
    }
}

/**
 * The same with the Bluetooth permissions refused for good (denied, no rationale to show): Allow again opens the app's
 * settings, where only the member can grant them.
 */
@RunWith(RobolectricTestRunner::class)
class BloomPodPermissionsRefusedTest {

    @Test
    fun refusedForGoodAllowOpensTheAppsSettings() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.session_intro_bluetooth_permissions_message)))
            driver.tap(app.getString(R.string.session_bluetooth_permissions_enable_location))
            var left = 100
            while (shadowOf(driver.activity).lastRequestedPermission == null && left-- > 0) driver.waitFor(100)
            val request = shadowOf(driver.activity).lastRequestedPermission
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            driver.waitFor(1000)

            driver.tap(app.getString(R.string.session_bluetooth_permissions_enable_location), settle = false)
            val settings = driver.waitForStartedIntent()
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings?.action)
            assertEquals(app.packageName, settings?.data?.schemeSpecificPart)
        }
    }
}
