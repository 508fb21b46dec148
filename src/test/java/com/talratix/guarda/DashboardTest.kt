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
 * The dashboard opened by its deep link for a signed-in member: on start it reports the granted Health Connect
 * permissions, and while member info reported another language its language sheet sets the member's language to
 * the app's.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun theDashboardReportsHealthPermissionsAndItsLanguageSheetSetsTheMembersLanguage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            val member = """{"email":"member@example.test","password":"secret","preferred_language":"pt-PT"}"""
            backend.registerMember(member)
            // Signed in as the login leaves the member (its access token), with the member-info flag of a language
            // change; no tab is stored, so the dashboard shows its frame only.
            val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"member@example.test","password":"secret"}""".toRequestBody()))
            prefs.patientPassword = tokens.get("access_token").asString
            prefs.languageChanged = true

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://dashboard")))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=member@example.test")
            var left = 300
            while (!call(data).has("health_permissions") && left-- > 0) driver.waitFor(100)
            // Health Connect is not installed here, so no permission is granted.
            assertEquals(0, call(data).getAsJsonArray("health_permissions").size())

            val useAppLanguage = app.getString(R.string.language_sheet_use_app_language, "English (US)")
            assertTrue(driver.waitForText(useAppLanguage))
            driver.tap(useAppLanguage)
            val info = Request.Builder().url(backend.baseUrl() + "v3/member-info").header("Authorization", "Bearer " + prefs.patientPassword)
            left = 300
            while (call(info).get("preferred_language").asString == "pt-PT" && left-- > 0) driver.waitFor(100)
            assertEquals("en-US", call(info).get("preferred_language").asString)
            assertEquals(false, prefs.languageChanged)
        }
    }
}
