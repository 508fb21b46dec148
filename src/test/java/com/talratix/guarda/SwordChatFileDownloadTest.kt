package com.talratix.guarda

import android.content.ContentUris
import android.content.Intent
import app.download.DownloadsUri
import app.preferences2.MemberPreferences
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * A file the therapist sends in the in-house chat (SwordChatFragment): its row shows the file's name, and tapped it is
 * asked for its download URL (GET v1/files/download-url), fetched from there into Downloads and opened.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatFileDownloadTest {

    @Test
    fun theTherapistsFileIsDownloadedAndOpened() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat").post(
                """{"email":"sword@example.test","message":"Your plan","file_name":"exercise-plan.pdf","file_data":"Squats 3x10"}"""
                    .toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("exercise-plan", 30_000))

            // The device's Downloads (no media provider under Robolectric): what the app writes to the first entry it inserts.
            val resolver = shadowOf(app.contentResolver)
            val entry = ContentUris.withAppendedId(DownloadsUri.getDownloadsUri(), 1)
            val written = ByteArrayOutputStream()
            resolver.registerOutputStream(entry, written)
            resolver.registerInputStreamSupplier(entry) { ByteArrayInputStream(written.toByteArray()) }

            driver.tap("exercise-plan", settle = false)
            val opened = driver.waitForStartedIntent(30_000)
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals(entry, opened?.data)
            assertEquals("Squats 3x10", written.toString(Charsets.UTF_8))
        }
    }
}
