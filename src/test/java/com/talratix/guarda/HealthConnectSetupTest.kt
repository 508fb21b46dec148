package com.talratix.guarda

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A member whose member info offers the Health Connect setup logs in: the dashboard's pending operations check it,
 * and with Health Connect not installed the setup is marked seen, on the phone and with the backend; so it is when
 * Health Connect is there and she already allowed the app a read (HealthConnectSetupDoneTest). One class each, so
 * each runs in its own JVM (WorkManager).
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSetupTest {

    @Test
    fun theDashboardMarksTheSetupSeenWhenHealthConnectIsMissing() = marksTheSetupSeen()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectSetupDoneTest {

    @Test
    fun theDashboardMarksTheSetupSeenWhenAReadIsAllowed() {
        val healthConnect = HealthConnectStandIn()
        Shadow.extract<ShadowContextImpl>(RuntimeEnvironment.getApplication().baseContext)
            .setSystemService("healthconnect", healthConnect)
        healthConnect.grant(setOf(HealthPermission.getReadPermission(StepsRecord::class)))
        marksTheSetupSeen()
    }
}

private fun marksTheSetupSeen() {
    StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        val prefs = MemberPreferences(app)
        prefs.environmentUrl = backend.baseUrl()
        backend.registerMember("""{"email":"hana@example.test","password":"secret","active_tabs":["profile"]}""")
        call(Request.Builder().url(backend.baseUrl() + "stub/health-setup")
            .post("""{"email":"hana@example.test","enabled":true}""".toRequestBody()))

        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("hana@example.test", "secret")

        val setup = Request.Builder().url(backend.baseUrl() + "stub/health-setup?email=hana@example.test")
        var left = 300
        while (!call(setup).get("health_connection_setup_seen").asBoolean && left-- > 0) driver.waitFor(100)
        assertEquals(true, call(setup).get("health_connection_setup_seen").asBoolean)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        assertTrue(runBlocking { component.healthPreferences.get().healthConnectionSetupSeen.get() })
    }
}
