/*
 * Holds three tests that seed a member and a get-started section with an onboarding call into the
 * stub's home feed, log in, and then tap the call by the date text its card shows. The first test
 * uses a fixed call time and a therapist block and checks the appointment screen. The other two
 * compute the call time from the current clock, ten minutes or two days ahead. This makes "Join
 * now" either start a view intent on the meeting link or show the not-ready sheet. Each request to
 * the stub runs synchronously before AppDriver starts the app.
 */
package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A member whose home feed has a get-started card with her onboarding call (GET v5/homepage) taps the call: the home
 * view model hands the call, her therapist's name and picture on in the link (host 2131960150), which opens
 * UpcomingAppointmentActivity on the call's title and the therapist.
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingAppointmentTest {

    @Test
    fun theGetStartedCallOpensTheUpcomingAppointment() {
        // `use` closes the stub when the block ends, even when an assert throws.
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            // The posted JSON holds both the call and the therapist; the screen opened later is
            // expected to show the therapist's first and last name joined by a space.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"get_started":{"title":"Get started","subtitle":"Your first steps",
                   "onboarding_call":{"title":"Onboarding call","appointment_uuid":"ap-1","call_date":"2026-12-20T10:00:00Z",
                   "call_done":false,"call_type":"video_call","reschedule_method":"link","image_url":"https://example.test/call.png",
                   "call_missed":false},
                   "pt_info":{"title":"Meet your therapist","subtitle":"Hi, I am %s","first_name":"Rui","last_name":"Costa",
                   "photo_url":"https://example.test/rui.png","is_watched":false}}}}""".toRequestBody()
            ).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")

            assertTrue(driver.waitForText("Get started"))
            // The card's text is the weekday, day, month name and 24-hour time, joined by a
            // bullet; tapping it opens the appointment.
            driver.tap("Sunday, 20 December • 10:00")
            assertTrue(driver.waitForText("Rui Costa"))
            assertTrue(driver.activity is UpcomingAppointmentActivity)
            // The call_type posted as video_call is expected to show as "Video".
            assertTrue(driver.waitForText("Video"))
            assertTrue(driver.waitForText("Sunday, 20 December • 10:00"))
        }
    }
}

/**
 * The same get-started call, ten minutes away and with its meeting link: the upcoming appointment's "Join now"
 * opens the link where the system opens links (an ACTION_VIEW intent; the meeting itself is the platform's).
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingAppointmentJoinTest {

    @Test
    fun joinNowOpensTheCallsMeetingLink() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","unit":"dpt"}""")
            // 10 × 60,000 ms = 600,000 ms, so the call starts ten minutes after the test's clock
            // reading.
            val start = Date(System.currentTimeMillis() + 10 * 60_000L)
            // Locale.US keeps the digits and separators of the sent call_date fixed whatever the
            // default locale is; the 'Z' is a quoted literal, not a zone pattern letter.
            val callDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(start)
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"get_started":{"title":"Get started","subtitle":"Your first steps",
                   "onboarding_call":{"title":"Onboarding call","appointment_uuid":"ap-1","call_date":"$callDate",
                   "call_link":"https://meet.example.test/rui","call_done":false,"call_type":"video_call",
                   "reschedule_method":"link","image_url":"https://example.test/call.png","call_missed":false}}}}""".toRequestBody()
            ).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")

            // The expected card text is formatted with the default locale, and the same formatter
            // pattern is used for the tap and the wait.
            val shown = SimpleDateFormat("EEEE, d MMMM • HH:mm", Locale.getDefault()).format(start)
            assertTrue(driver.waitForText(shown))
            driver.tap(shown)
            assertTrue(driver.waitForText("Join now"))
            assertTrue(driver.activity is UpcomingAppointmentActivity)
            driver.tap("Join now", settle = false)
            // The started intent is awaited first; nextStartedActivity then takes it from
            // Robolectric's queue of started activities so its action and data can be checked.
            assertTrue(driver.waitForStartedIntent() != null)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("https://meet.example.test/rui"), opened.data)
        }
    }
}

/**
 * The same get-started call, two days away and with no meeting link yet: the upcoming appointment's "Join now" shows
 * the 30-minute sheet (the call's day above its time), which closes as the member dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingAppointmentNotReadyTest {

    @Test
    fun joinNowBeforeTheCallShowsTheThirtyMinutesSheet() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","unit":"dpt"}""")
            // 2 × 24 × 3,600,000 ms = 172,800,000 ms, two days after the clock reading.
            val start = Date(System.currentTimeMillis() + 2 * 24 * 3600_000L)
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"get_started":{"title":"Get started","subtitle":"Your first steps",
                   "onboarding_call":{"title":"Kick-off call","appointment_uuid":"ap-1",
                   "call_date":"${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(start)}","call_done":false,
                   "call_type":"video_call","reschedule_method":"link","image_url":"https://example.test/call.png","call_missed":false}}}}""".toRequestBody()
            ).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")

            // Day and time are formatted separately because the card joins them with " • " and the
            // sheet puts them on two lines.
            val day = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(start)
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(start)
            assertTrue(driver.waitForText("$day • $time"))
            driver.tap("$day • $time")
            assertTrue(driver.waitForText("Join now"))
            driver.tap("Join now")
            assertTrue(driver.waitForText("$day\n$time"))
            driver.tap("Close sheet")
            // This wait gives the sheet time to leave the screen before the visible text is read.
            driver.waitFor(1000)
            assertFalse(driver.visibleText().contains("$day\n$time"))
            // "Join now" still showing means closing the sheet left the appointment screen open.
            assertTrue(driver.visibleText().contains("Join now"))
        }
    }
}
