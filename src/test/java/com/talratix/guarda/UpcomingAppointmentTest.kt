package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose home feed has a get-started card with her onboarding call (GET v5/homepage) taps the call: the home
 * view model hands the call, her therapist's name and picture on in the link (host 2131960150), which opens
 * UpcomingAppointmentActivity on the call's title and the therapist.
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingAppointmentTest {

    @Test
    fun theGetStartedCallOpensTheUpcomingAppointment() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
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
            driver.tap("Sunday, 20 December • 10:00")
            assertTrue(driver.waitForText("Rui Costa"))
            assertTrue(driver.activity is UpcomingAppointmentActivity)
            assertTrue(driver.waitForText("Video"))
            assertTrue(driver.waitForText("Sunday, 20 December • 10:00"))
        }
    }
}
