package com.talratix.guarda

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.download.DownloadsUri
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity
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

/**
 * An image the therapist sends in the in-house chat: its thumbnail shows, and tapped it is asked for its download URL
 * (GET v1/files/download-url) and saved from there into Pictures.
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatImageDownloadTest {

    @Test
    fun theTherapistsImageIsSavedToPictures() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat").post(
                """{"email":"sword@example.test","message":"Your knee","file_name":"knee.jpg","file_data":"JPEG knee"}"""
                    .toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("Your knee", 30_000))

            // The device's Pictures (no media provider under Robolectric): what the app writes to the first entry it inserts.
            val resolver = shadowOf(app.contentResolver)
            val entry = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1)
            val written = ByteArrayOutputStream()
            resolver.registerOutputStream(entry, written)
            resolver.registerInputStreamSupplier(entry) { ByteArrayInputStream(written.toByteArray()) }

            // The thumbnail shows once the app has looked for a copy already saved (none).
            var tries = 0
            while (runCatching { driver.tap(app.getString(R.string.media_image, "knee.jpg")) }.isFailure) {
                assertTrue(++tries < 100)
                driver.waitFor(100)
            }
            var left = 30_000
            while (written.size() == 0 && left > 0) { driver.waitFor(100); left -= 100 }
            assertEquals("JPEG knee", written.toString(Charsets.UTF_8))
        }
    }
}

/** A file the in-house chat cannot fetch (the connection lost): the screen shows its error toast. */
@RunWith(RobolectricTestRunner::class)
class SwordChatDownloadErrorTest {

    @Test
    fun aFailedDownloadShowsTheErrorToast() {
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
            backend.close()
            driver.tap("exercise-plan")
            assertTrue(driver.waitForText(app.getString(R.string.login_error_toast)))
        }
    }
}

/**
 * A video the therapist sends in the in-house chat: its row shows the video's name, and tapped it is asked for its
 * download URL (GET v1/files/download-url) and played from there in SwordChatVideoPlayerActivity (host
 * deeplink_2131960264).
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatVideoTest {

    @Test
    fun theTherapistsVideoPlaysFromItsSignedUrl() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            val file = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat").post(
                """{"email":"sword@example.test","message":"Watch how I do the step-down","file_name":"step-down-demo.mp4",
                    "file_data":"MP4 step-down"}""".toRequestBody())).getAsJsonArray("files")[0].asJsonObject

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("step-down-demo.mp4", 30_000))
            driver.tap("step-down-demo.mp4")

            var left = 100
            while (driver.activity !is SwordChatVideoPlayerActivity && left-- > 0) driver.waitFor(100)
            driver.waitFor(500)
            val player = playerViews(driver.activity.window.decorView).single().player!!
            assertEquals(backend.baseUrl() + "stub/chat-files/" + file["uuid"].asString,
                player.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
