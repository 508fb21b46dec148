/*
 * Seeds a home feed whose onboarding call starts ten minutes after the test's own clock, logs in
 * and taps the card's Join now label. The intent the app then starts is read back. Its action and
 * data must be ACTION_VIEW and the meeting link given in the feed.
 */
package com.talratix.guarda

import android.content.Intent
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A DPT member whose home feed holds her onboarding video call, ten minutes away and with its meeting link (GET
 * v5/homepage), taps the card's "Join now": the meeting's link opens where the system opens links (ACTION_VIEW).
 */
@RunWith(RobolectricTestRunner::class)
class HomeJoinCallTest {

    @Test
    fun joinNowOpensTheOnboardingCallsLink() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            // UTC timestamp with milliseconds and a literal Z, computed at run time so the call is
            // always ten minutes ahead of now.
            val callDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis() + 10 * 60_000L))
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"onboarding_call":{"call_link":"https://meet.example.test/eva",
                   "call_date":"$callDate","appointment_uuid":"apt-1","reschedule_method":"NATIVE",
                   "call_type":"video_call","call_missed":false}}}""".toRequestBody()
            ).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            // Read from the app's resources, so the test follows the label's text rather than a
            // copy of it.
            val join = app.getString(R.string.app_join_now_cta_item)
            assertTrue(driver.waitForText(join))
            driver.tap(join, settle = false)

            // The checks go through ?. so a missing intent fails as an assertion mismatch rather
            // than a null dereference.
            val opened = driver.waitForStartedIntent()
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals("https://meet.example.test/eva", opened?.dataString)
        }
    }
}
