package com.talratix.guarda

import android.Manifest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The pod's firmware check on connection: the backend keeps a newer pod firmware (POST /stub/firmware); once the
 * intro has connected the pod (the simulated one, which reports no image) the app asks `v1/updates/bloom/firmware`
 * with the pod's version, downloads the image the answer points at and, with nothing flashed, shows the pod connected.
 */
@RunWith(RobolectricTestRunner::class)
class PodFirmwareCheckTest {

    @Test
    fun theConnectedPodIsCheckedForFirmwareAndTheNewImageDownloaded() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/firmware")
                .post("""{"device":"bloom","version":"2.1.0","image":"pod image 2.1.0"}""".toRequestBody()).build())
                .execute().close()
            val driver = backend.startPodSession()

            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.session_cleaning_action))
            assertTrue(driver.waitForText(app.getString(R.string.title_pod_connected)))
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/firmware?email=bea@example.test")) }
            var left = 100
            while (kept().getAsJsonArray("downloads").isEmpty && left-- > 0) driver.waitFor(100)
            val state = kept()
            val check = state.getAsJsonArray("checks").single().asJsonObject
            assertEquals("bloom", check.get("device").asString)
            assertEquals("", check.get("version").asString)
            assertEquals("bloom/2.1.0", state.getAsJsonArray("downloads").single().asString)
        }
    }
}
