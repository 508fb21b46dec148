package com.talratix.guarda

import android.Manifest
import com.google.gson.JsonObject
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The pod's connection in the intro is logged in the session data log, which goes to the backend five seconds
 * later (POST v1/programs/current/session-data/raw): the stub keeps the connect record with the simulated pod's name.
 */
@RunWith(RobolectricTestRunner::class)
class BloomSessionDataTest {

    @Test
    fun theConnectedPodIsSentInTheSessionDataLog() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.title_pod_connected)))

            var connect: JsonObject? = null
            for (attempt in 1..200) {
                val records = call(Request.Builder().url(backend.baseUrl() + "stub/member-data?email=bea@example.test"))
                    .getAsJsonArray("bloom_session_data")
                connect = records.map { it.asJsonObject }.firstOrNull { it.get("state").asString == "SENSOR_CONNECT" }
                if (connect != null) break
                driver.waitFor(100)
            }
            assertEquals("fake pod", connect!!.get("name").asString)
        }
    }
}
