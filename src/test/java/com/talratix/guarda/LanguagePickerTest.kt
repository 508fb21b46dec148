package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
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
 * The dashboard's language sheet "Go to settings" opens the language picker; the member picks a language and
 * saves: the server stores it as the member's language and the app keeps it as its own.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun goToSettingsOpensThePickerAndSaveSetsTheMembersLanguage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"member@example.test","password":"secret","preferred_language":"es-US"}""")
            val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"member@example.test","password":"secret"}""".toRequestBody()))
            prefs.patientPassword = tokens.get("access_token").asString
            prefs.languageChanged = true

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://dashboard")))
            assertTrue(driver.waitForText(app.getString(R.string.language_sheet_go_to_settings)))
            driver.tap(app.getString(R.string.language_sheet_go_to_settings))
            assertTrue(driver.waitForText("Français (CA)"))
            driver.tap("Français (CA)")
            driver.tap(app.getString(R.string.save))

            val info = Request.Builder().url(backend.baseUrl() + "v3/member-info").header("Authorization", "Bearer " + prefs.patientPassword)
            var left = 300
            while (call(info).get("preferred_language").asString == "es-US" && left-- > 0) driver.waitFor(100)
            assertEquals("fr-CA", call(info).get("preferred_language").asString)
            assertEquals("fr-CA", prefs.currentAppLanguage)
        }
    }
}
