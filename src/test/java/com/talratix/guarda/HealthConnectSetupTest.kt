package com.talratix.guarda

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
import stubs.backend.StubBackend

/**
 * A member whose member info offers the Health Connect setup logs in: the dashboard's pending operations check it,
 * and with Health Connect not installed the setup is marked seen, on the phone and with the backend.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSetupTest {

    @Test
    fun theDashboardMarksTheSetupSeenWhenHealthConnectIsMissing() {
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
}
