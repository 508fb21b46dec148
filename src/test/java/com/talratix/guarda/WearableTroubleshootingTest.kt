/*
 * Drives the app end to end against a stub backend to check that the M-Band search's toolbar
 * action replaces the search with the troubleshooting screen, and that its Try again brings the
 * search back. The stub is seeded first with a registered member, a home holding one pair_device
 * pending action and an m_band wearable program component. Bluetooth scan and connect permissions
 * are granted and the shadow adapter is enabled before the app starts. Only then does the driver
 * log in and walk the screens, and each swap is checked both ways: the new text appears and the
 * old text is gone a second later.
 */
package com.talratix.guarda

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The M-Band's troubleshooting: in the wearable setup that the pair-device pending action opens (as in
 * WearableSetupTest), the band search's toolbar action opens it (WearableActivity's EmptyRoute) in place of the search;
 * its Try again goes back to the search.
 */
@RunWith(RobolectricTestRunner::class)
class WearableTroubleshootingTest {

    @Test
    fun theBandSearchOpensTheMBandTroubleshooting() {
        // `use` closes the stub when the block ends, whether the asserts pass or throw.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            val client = OkHttpClient()
            // Each seeding call's response is closed unread, since only the stub's resulting state
            // matters.
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":9,"type":"pair_device",
                   "priority":1,"icon":"https://example.test/icon.png","title":"Pair your device",
                   "text":"Connect the band your program comes with.","is_dismissable":false}]}}}""".toRequestBody()
            ).build()).execute().close()
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/program-component").post(
                """{"email":"eva@example.test","component":{"component_type":"wearable","component_version":"m_band"}}""".toRequestBody()
            ).build()).execute().close()
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("Pair your device"))
            driver.tap("Pair your device")
            assertTrue(driver.waitForText("Set up your M-Band"))
            driver.tap("Continue")
            assertTrue(driver.waitForText("Looking for devices"))

            // "New" is the text of the search screen's toolbar action.
            driver.tap("New")
            assertTrue(driver.waitForText("Try again"))
            // The one-second wait gives a late return of the search time to show before the check.
            // The visible text is the assertion message, so a failure prints what was on screen.
            driver.waitFor(1_000)
            assertFalse(driver.visibleText().toString(), driver.visibleText().any { it.contains("Looking for devices") })
            driver.tap("Try again")
            assertTrue(driver.waitForText("Looking for devices"))
            driver.waitFor(1_000)
            assertFalse(driver.visibleText().toString(), driver.visibleText().any { it.contains("Try again") })
        }
    }
}
