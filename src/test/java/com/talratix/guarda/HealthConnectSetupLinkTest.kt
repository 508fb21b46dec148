package com.talratix.guarda

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import app.preferences2.MemberPreferences
import com.talratix.guarda.wearable.common.ui.WearableActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.backend.StubBackend
import stubs.healthconnect.HealthConnectStandIn

/**
 * A signed-in member opens the Health Connect setup's link (guarda://setup-wearable/health-connect): WearableActivity
 * shows the setup. Its Allow access asks Health Connect's permissions; she allows the steps, and back on the screen the
 * app reports them (POST v1/health/permissions) and says all is set; its Continue marks the setup seen with the backend
 * and closes the setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectSetupLinkTest {

    @Test
    fun theLinkOpensTheSetupWhichReportsTheAllowedPermissions() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Starts with no grants, so the steps read can only come from the grant given during
            // the test.
            val healthConnect = HealthConnectStandIn()
            Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("healthconnect", healthConnect)
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"member@example.test","password":"secret"}""")
            val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"member@example.test","password":"secret"}""".toRequestBody()))
            prefs.patientPassword = tokens.get("access_token").asString

            // Opened straight on the setup's link rather than through the dashboard.
            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://setup-wearable/health-connect")))
            assertTrue(driver.waitForText("Connect Health Connect"))
            assertTrue(driver.activity is WearableActivity)
            driver.tap("Allow access")
            // Robolectric's shadow keeps the last permission request, so the test reads what Allow
            // access asked for instead of answering a dialog.
            val request = shadowOf(driver.activity).lastRequestedPermission
            val steps = HealthPermission.getReadPermission(StepsRecord::class)
            assertTrue(request.requestedPermissions.contains(steps))
            healthConnect.grant(setOf(steps))
            // One result per requested permission, in the order requested: granted only for the
            // steps read and denied for every other one.
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { i ->
                    if (request.requestedPermissions[i] == steps) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                })
            // Pausing and resuming stands in for the member coming back to the screen after
            // answering the request.
            driver.pauseAndResume()

            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=member@example.test")
            var left = 300
            while (!call(data).has("health_permissions") && left-- > 0) driver.waitFor(100)
            // Only read_steps is expected, since no other permission was granted.
            assertEquals(listOf("read_steps"), call(data).getAsJsonArray("health_permissions").map { it.asString })
            assertTrue(driver.waitForText("Continue"))
            driver.tap("Continue")
            val setup = Request.Builder().url(backend.baseUrl() + "stub/health-setup?email=member@example.test")
            left = 300
            // Polls up to 300 times at 100 ms until the stub records the setup as seen.
            while (!call(setup).get("health_connection_setup_seen").asBoolean && left-- > 0) driver.waitFor(100)
            assertTrue(call(setup).get("health_connection_setup_seen").asBoolean)
            // Passes whether another activity is now in front or the setup activity is still
            // current but finishing.
            assertTrue(driver.activity !is WearableActivity || driver.activity.isFinishing)
        }
    }
}
