package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.backend.StubBackend
import stubs.healthconnect.HealthConnectStandIn

/**
 * A signed-in member whose phone has Health Connect, where she allowed the app to read her steps and heart rate (and
 * her weight, which the app does not ask for): the dashboard's start reports the permissions of the app's it holds,
 * POST v1/health/permissions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectPermissionsReportTest {

    @Test
    fun theDashboardReportsTheGrantedPermissions() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val healthConnect = HealthConnectStandIn()
            Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("healthconnect", healthConnect)
            healthConnect.grant(listOf(StepsRecord::class, HeartRateRecord::class, WeightRecord::class)
                .map { HealthPermission.getReadPermission(it) })
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"member@example.test","password":"secret"}""")
            // The access token from the stub's login is stored before the app starts, in place of
            // a login through the screens.
            val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"member@example.test","password":"secret"}""".toRequestBody()))
            prefs.patientPassword = tokens.get("access_token").asString

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://dashboard")))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=member@example.test")
            var left = 300
            // Up to 300 polls of 100 ms each: the report is sent while the dashboard starts, so
            // the test waits for the stub to hold it.
            while (!call(data).has("health_permissions") && left-- > 0) driver.waitFor(100)
            // The weight grant must not appear: the list is exactly read_steps then
            // read_heart_rate.
            assertEquals(listOf("read_steps", "read_heart_rate"),
                call(data).getAsJsonArray("health_permissions").map { it.asString })
        }
    }
}
