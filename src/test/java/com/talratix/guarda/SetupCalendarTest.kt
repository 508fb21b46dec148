package com.talratix.guarda

import android.Manifest
import android.content.Intent
import app.preferences2.MemberPreferences
import com.talratix.guarda.mind.setup.ui.SetupActivity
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
 * The setup's calendar step for a member offered a calendar (GET v1/calendar/providers): the provider, connected with
 * the backend as the step comes (POST v1/calendar/{provider}/connect), opens its sign-in page from the step's Connect.
 */
@RunWith(RobolectricTestRunner::class)
class SetupCalendarTest {

    @Test
    fun theCalendarStepsProviderOpensItsSignInPage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            call(backend, "stub/calendar", """{"email":"ana@example.test","providers":["google"]}""")

            val driver = AppDriver(null).start()
            // Android grants the internet at install; Robolectric only when asked.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
            driver.logInAndSkipPin("ana@example.test", "secret")
            driver.start(Intent(app, SetupActivity::class.java))

            // The providers are asked for and connected before the step shows: its Connect lists Google's calendar.
            assertTrue(driver.waitForText(app.getString(R.string.setup_connect)))
            driver.tap(app.getString(R.string.setup_connect))
            assertTrue(driver.waitForText(app.getString(R.string.mind_setup_google_calendar)))
            driver.tap(app.getString(R.string.mind_setup_google_calendar), settle = false)
            val signIn = driver.waitForStartedIntent()
            assertEquals(Intent.ACTION_VIEW, signIn?.action)
            assertEquals(backend.baseUrl() + "stub/calendar-sign-in/google", signIn?.data.toString())
            // The stub keeps the connection the app asked for as active.
            assertTrue(call(backend, "stub/calendar?email=ana@example.test", null).contains("\"status\":\"active\""))
        }
    }

    private fun call(backend: StubBackend, path: String, json: String?): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path)
            .apply { if (json != null) post(json.toRequestBody()) }.build()).execute().use { it.body!!.string() }
}
