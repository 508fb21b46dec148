package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.gson.JsonObject
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.managers.DefaultManager
import io.runtime.mcumgr.managers.ImageManager
import io.runtime.mcumgr.response.McuMgrResponse
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse.ImageSlot
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/*
 * The pod's firmware update rules (FirmwareUpdateManager.startUpdateAsync, as the intro's check calls it once the
 * pod is connected), against the stub backend's pod firmware 2.1.0 and a pod whose image slots [PodImages] holds:
 * a new image is downloaded, checked and uploaded; an uploaded one is tested and the pod reset; a running one is
 * confirmed with the backend; with no firmware known the check fails. One class each, so each runs in its own JVM
 * (WorkManager).
 */

/** The pod's image slots as its image manager reads and changes them over the link. */
private class PodImages(vararg slots: ImageSlot) : McuMgrTransport {
    var slots = slots.toList()
    var uploaded: ByteArray? = null
    var resets = 0

    @Suppress("UNCHECKED_CAST")
    override fun <T : McuMgrResponse> send(payload: Map<String, Any?>?, responseType: Class<T>): T {
        val hash = payload?.get("hash") as ByteArray?
        if (hash != null) {
            slots = slots.map { if (it.hash.contentEquals(hash)) ImageSlot(it.hash, it.version, payload["confirm"] == true, it.active) else it }
        }
        payload?.get("data")?.let { uploaded = it as ByteArray }
        if (payload == null && responseType == McuMgrResponse::class.java) resets++
        return (if (responseType == McuMgrImageStateResponse::class.java) McuMgrImageStateResponse(0, slots.toTypedArray())
            else McuMgrResponse(0)) as T
    }

    override fun release() {}
}

private const val podImage = "pod image 2.1.0"

/** Logs the member in (with the pod firmware 2.1.0 kept by the backend when [release]); the pod's firmware manager and the driver. */
private fun signedIn(backend: StubBackend, release: Boolean): Pair<firmwareupdate.FirmwareUpdateManager, AppDriver> {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")
    if (release) {
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/firmware")
            .post("""{"device":"bloom","version":"2.1.0","image":"$podImage"}""".toRequestBody()).build()).execute().close()
    }
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("bea@example.test", "secret")
    return ((app as MemberApplication).generatedComponent() as AppComponent).createFirmwareUpdateManager() to driver
}

private fun connect(manager: firmwareupdate.FirmwareUpdateManager, pod: PodImages) {
    manager.imageManager = ImageManager(pod)
    manager.defaultManager = DefaultManager(pod)
    manager.images = pod.slots
}

private fun kept(backend: StubBackend): JsonObject =
    call(Request.Builder().url(backend.baseUrl() + "stub/firmware?email=bea@example.test"))

/** A newer firmware is downloaded, its md5 checked and the image uploaded to the pod (the check sends the running version). */
@RunWith(RobolectricTestRunner::class)
class PodFirmwareUploadTest {

    @Test
    fun aNewerFirmwareIsDownloadedAndUploadedToThePod() {
        StubBackend.start(0).use { backend ->
            val (manager, driver) = signedIn(backend, true)
            val pod = PodImages(ImageSlot(byteArrayOf(1), "1.0.0", true, true))
            connect(manager, pod)

            assertFalse(runBlocking { manager.startUpdateAsync { 80 } })
            var left = 100
            while (pod.uploaded == null && left-- > 0) driver.waitFor(100)
            assertArrayEquals(podImage.toByteArray(), pod.uploaded)
            assertEquals("1.0.0", kept(backend).getAsJsonArray("checks").single().asJsonObject.get("version").asString)
        }
    }
}

/** An uploaded image is tested and the pod reset; running after the reset, it is confirmed with the backend. */
@RunWith(RobolectricTestRunner::class)
class PodFirmwareTestAndConfirmTest {

    @Test
    fun anUploadedImageIsTestedAndThePodResetThenARunningOneConfirmed() {
        StubBackend.start(0).use { backend ->
            val (manager, driver) = signedIn(backend, true)
            val pod = PodImages(ImageSlot(byteArrayOf(1), "1.0.0", true, true), ImageSlot(byteArrayOf(2), "2.1.0", false, false))
            connect(manager, pod)

            assertTrue(runBlocking { manager.startUpdateAsync { 80 } })
            assertEquals(1, pod.resets)

            // After the reset the pod runs the new image, not yet confirmed: the check confirms it.
            connect(manager, PodImages(ImageSlot(byteArrayOf(2), "2.1.0", false, true), ImageSlot(byteArrayOf(1), "1.0.0", true, false)))
            assertFalse(runBlocking { manager.startUpdateAsync { 80 } })
            var left = 100
            while (kept(backend).getAsJsonArray("confirmations").isEmpty && left-- > 0) driver.waitFor(100)
            val confirmed = kept(backend).getAsJsonArray("confirmations").single().asJsonObject
            assertEquals("2.1.0", confirmed.get("version").asString)
            assertTrue(confirmed.get("is_installed").asBoolean)
        }
    }
}

/** With no firmware known to the backend the check fails and nothing is downloaded. */
@RunWith(RobolectricTestRunner::class)
class PodFirmwareMissingTest {

    @Test
    fun withNoFirmwareKnownTheCheckFails() {
        StubBackend.start(0).use { backend ->
            val (manager, _) = signedIn(backend, false)
            connect(manager, PodImages(ImageSlot(byteArrayOf(1), "1.0.0", true, true)))
            var failed = false
            manager.onFailure = { failed = true }

            assertFalse(runBlocking { manager.startUpdateAsync { 80 } })
            assertTrue(failed)
            assertTrue(kept(backend).getAsJsonArray("downloads").isEmpty)
        }
    }
}
