package com.talratix.guarda

import app.booking.slot.DateUtils2
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.reschedule.call.ui.RescheduleCallActivity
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
 * A DPT member whose home feed holds her onboarding call, rescheduled in the app (reschedule_method NATIVE), taps
 * the card's "Reschedule": RescheduleCallActivity opens on the appointment's free slots (GET
 * v1/appointments/{uuid}/reschedule), she picks the later of the first day's two slots (its card reads its day and
 * range) and confirms; the backend
 * keeps the appointment at that slot (POST, same path) and the screen closes back to the dashboard. A member whose call
 * may change therapist (a treatment-flow call) and who does not keep hers is offered the therapists free at the picked
 * slot (GET .../reschedule/therapists); the one she picks is kept with the slot.
 */
private fun utc(millis: Long, format: String): String =
    SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

private val day = 24 * 3600_000L
private val base = (System.currentTimeMillis() / day + 3) * day + 14 * 3600_000L
private val iso = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Eva, whose onboarding call (of [callType]) has three free slots, two on its first day, and [therapists] (kept by the
 * backend only with [kept]); logged in.
 */
private fun openReschedule(backend: StubBackend, callType: String, therapists: String, kept: Boolean = true): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
    val post = { path: String, json: String ->
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody()).build()).execute().close()
    }
    post("stub/home", """{"email":"eva@example.test","sections":{"onboarding_call":{"call_link":"https://meet.example.test/eva",
        "call_date":"${utc(base - day, iso)}","appointment_uuid":"apt-1","reschedule_method":"NATIVE",
        "call_type":"video_call","call_missed":false}}}""")
    if (kept) keepAppointment(backend, callType, therapists)
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")
    assertTrue(driver.waitForText(app.getString(R.string.onboarding_first_call_modal_reschedule)))
    driver.tap(app.getString(R.string.onboarding_first_call_modal_reschedule))
    return driver
}

private fun keepAppointment(backend: StubBackend, callType: String, therapists: String) {
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/calls").post(
    """{"email":"eva@example.test","appointments":[{"uuid":"apt-1","title":"Onboarding call",
        "start_time":"${utc(base - day, "yyyy-MM-dd'T'HH:mm:ss'Z'")}","call_type":"$callType","therapist_name":"Rui Costa",
        "therapists":$therapists,
        "slots":[{"start":"${utc(base, iso)}","end":"${utc(base + 1800_000L, iso)}"},{"start":"${utc(base + 3600_000L, iso)}","end":"${utc(base + 5400_000L, iso)}"},
                 {"start":"${utc(base + day, iso)}","end":"${utc(base + day + 1800_000L, iso)}"}]}]}""".toRequestBody()).build()).execute().close()
}

/** The appointment as the backend keeps it, once it is rescheduled. */
private fun rescheduled(backend: StubBackend, driver: AppDriver): com.google.gson.JsonObject {
    val kept = Request.Builder().url(backend.baseUrl() + "stub/calls?email=eva@example.test")
    var left = 100
    while (!call(kept).getAsJsonObject("apt-1").has("rescheduled") && left-- > 0) driver.waitFor(100)
    return call(kept).getAsJsonObject("apt-1")
}


@RunWith(RobolectricTestRunner::class)
class RescheduleCallTest {

    @Test
    fun theOnboardingCallIsMovedToThePickedSlot() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = openReschedule(backend, "onboarding", "[]")
            val second = utc(base + 3600_000L, iso)
            val slot = DateUtils2.formatTimeRange(60, second, utc(base + 5400_000L, iso))
            assertTrue(driver.waitForText(slot))
            assertTrue(driver.activity is RescheduleCallActivity)
            driver.tap(slot)
            // The picked slot's card reads its day and its range.
            val picked = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(Date(base + 3600_000L))
            assertTrue(driver.visibleText().contains("$picked $slot"))
            driver.tap(app.getString(R.string.rs_confirm))

            val appointment = rescheduled(backend, driver)
            assertEquals(second, appointment.get("start_time").asString)
            assertEquals(2, appointment.getAsJsonArray("slots").size())
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}

/** Back after a pick asks first: Stay keeps the pick; Back again and Leave go home with the call as it was. */
@RunWith(RobolectricTestRunner::class)
class RescheduleCallLeaveTest {

    @Test
    fun backAfterAPickAsksBeforeLeaving() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = openReschedule(backend, "onboarding", "[]")
            val slot = DateUtils2.formatTimeRange(60, utc(base + 3600_000L, iso), utc(base + 5400_000L, iso))
            assertTrue(driver.waitForText(slot))
            driver.tap(slot)
            driver.back()
            assertTrue(driver.waitForText(app.getString(R.string.rs_leave_title)))
            driver.tap(app.getString(R.string.rs_leave_cancel), onTop = true)
            val picked = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(Date(base + 3600_000L))
            assertTrue(driver.visibleText().contains("$picked $slot"))
            assertTrue(app.getString(R.string.rs_leave_title) !in driver.visibleText())
            driver.back()
            driver.tap(app.getString(R.string.rs_leave_confirm), onTop = true)
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
            assertTrue(!call(Request.Builder().url(backend.baseUrl() + "stub/calls?email=eva@example.test")).getAsJsonObject("apt-1").has("rescheduled"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class RescheduleCallOtherTherapistTest {

    @Test
    fun aMemberWhoDoesNotKeepHerTherapistPicksOneOfThoseFreeAtTheSlot() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = openReschedule(backend, "treatment_flow", """[{"id":7,"firstname":"Ana Reis"},{"id":9,"firstname":"Joao Lima"}]""")
            val slot = DateUtils2.formatTimeRange(60, utc(base, iso), utc(base + 1800_000L, iso))
            assertTrue(driver.waitForText(slot))
            driver.tap(app.getString(R.string.keep_appointment_regular_rr_title_pt, "Rui Costa"))
            assertTrue(driver.waitForText(slot))
            driver.tap(slot)
            driver.tap(app.getString(R.string.rs_confirm))
            assertTrue(driver.waitForText("Joao Lima"))
            driver.tap("Joao Lima")

            val appointment = rescheduled(backend, driver)
            assertEquals(utc(base, iso), appointment.get("start_time").asString)
            assertEquals("9", appointment.get("therapist_id").asString)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class RescheduleCallErrorTest {

    /**
     * The page's slots not answered (the backend keeps no such appointment yet) give the error page; Retry, once the
     * backend keeps it, shows the slots. Confirming with no slot picked says so and sends nothing.
     */
    @Test
    fun anUnansweredPageOffersRetryAndNoSlotIsSentUnpicked() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = openReschedule(backend, "onboarding", "[]", kept = false)
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_msg)))
            keepAppointment(backend, "onboarding", "[]")
            driver.tap(app.getString(R.string.retry))
            assertTrue(driver.waitForText(DateUtils2.formatTimeRange(60, utc(base, iso), utc(base + 1800_000L, iso))))

            driver.tap(app.getString(R.string.rs_confirm))
            assertTrue(driver.waitForText(app.getString(R.string.rs_no_slot_selected)))
            assertTrue(driver.activity is RescheduleCallActivity)
            assertTrue(!call(Request.Builder().url(backend.baseUrl() + "stub/calls?email=eva@example.test")).getAsJsonObject("apt-1").has("rescheduled"))
        }
    }
}
