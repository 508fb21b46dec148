package com.talratix.guarda

import android.graphics.Bitmap
import android.graphics.Canvas
import app.preferences2.MemberPreferences
import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The release notes the backend keeps for the member's unit (GET v1/member-app/release-notes, stored at the login)
 * open from the profile tab as stories, the first note first; Close leads back to the profile.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseNotesTest {

    @Test
    fun theProfileTabOpensTheStoredReleaseNotes() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/release-notes").post(
                """{"unit":"move","language":"en","notes":[{"title":"Sessions offline","description":"Your sessions now play without a connection."},{"title":"Dark mode","description":"The app follows your phone's theme."}]}""".toRequestBody()).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.settings_menu_release_notes_title))
            assertTrue(driver.activity is ReleaseNotesActivity)
            // The stories lay out once their screen has been drawn (its size comes from the draw), as on a device.
            driver.activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            assertTrue(driver.waitForText("Sessions offline"))
            assertTrue(driver.visibleText().contains("Your sessions now play without a connection."))
            assertFalse(driver.visibleText().contains("Dark mode"))

            driver.tap(app.getString(R.string.top_navigation_close))
            assertTrue(driver.waitForText("Ana Silva"))
            assertFalse(driver.activity is ReleaseNotesActivity)
        }
    }
}
