package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The login's after-login job assigns the member's activation journey (PATCH v1/activation-journey/assign) as
 * the remote config gives it (the app's defaults: the mini journey off); the backend keeps it and her account
 * (GET v4/me) tells it.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationJourneyAssignTest {

    @Test
    fun theLoginAssignsTheActivationJourney() {
        StubBackend.start(0).use { backend ->
            val prefs = MemberPreferences(RuntimeEnvironment.getApplication())
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            fun me() = call(Request.Builder().url(backend.baseUrl() + "v4/me").header("Authorization", "Bearer " + prefs.patientPassword))
            var left = 50
            while (!me().has("activation_journey") && left-- > 0) driver.waitFor(100)
            assertEquals("""{"is_enabled":false}""", me().get("activation_journey").toString())
        }
    }
}
