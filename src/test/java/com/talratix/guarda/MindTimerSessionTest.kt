package com.talratix.guarda

import android.content.ComponentName
import android.content.Intent
import android.os.Parcel
import app.di3.AppComponent
import app.ext.parcelableFromBytes
import app.preferences2.MemberPreferences
import app.wear.data.WorkoutDataUpdate
import app.wear.data.WorkoutEnded
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.mind.session.logic.timer.TimerService
import com.talratix.guarda.mind.session.ui.SessionActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import stubs.wear.StubWatch

/**
 * A member on the home tab opens a mind timer activity of her prescription from its card: its details come from the backend, the session opens on its intro, Start
 * opens the timer, whose Start counts in TimerService (the system binds it). Once the activity's time is reached
 * the result is sent finished (POST v1/mind/prescriptions/{p}/session-results/activities/{a}) and Stop closes the
 * session back to the dashboard; left before its time, the session sends what was done.
 */
@RunWith(RobolectricTestRunner::class)
class MindTimerSessionTest {

    @Test
    fun aTimerSessionRunToItsTimeIsSentFinished() = timerSession(time = 3) { driver, kept ->
        driver.tap(app.getString(R.string.mind_session_start))
        var left = 300
        while (kept().getAsJsonArray("session_results").size() == 0 && left-- > 0) driver.waitFor(100)
        val result = kept().getAsJsonArray("session_results").single().asJsonObject
        assertEquals("a1", result.get("activity_uuid").asString)
        assertEquals("p1", result.get("prescription_uuid").asString)
        assertTrue(result.getAsJsonObject("result").get("finished").asBoolean)
        assertTrue(result.getAsJsonObject("result").get("duration").asInt >= 3)

        driver.tap(app.getString(R.string.mind_session_stop))
        left = 100
        while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
        assertTrue(driver.activity is DashboardActivity)
        assertEquals(1, kept().getAsJsonArray("session_results").size())
    }
}

/** Stop before the activity's time asks first; leaving sends what was done, not finished. */
@RunWith(RobolectricTestRunner::class)
class MindTimerSessionLeftTest {

    @Test
    fun aTimerSessionLeftBeforeItsTimeIsSentUnfinished() = timerSession(time = 600) { driver, kept ->
        driver.tap(app.getString(R.string.mind_session_start))
        assertTrue(driver.waitForText("00:02"))
        driver.tap(app.getString(R.string.mind_session_stop))
        assertTrue(driver.waitForText(app.getString(R.string.mind_session_leave_title)))
        assertEquals(0, kept().getAsJsonArray("session_results").size())
        driver.tap(app.getString(R.string.leave_session_confirm))
        var left = 100
        while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
        assertTrue(driver.activity is DashboardActivity)
        val result = kept().getAsJsonArray("session_results").single().asJsonObject.getAsJsonObject("result")
        assertEquals(false, result.get("finished").asBoolean)
        assertTrue(result.get("duration").asInt in 1..599)
    }
}

/**
 * With her Wear OS watch paired and connected (its companion app answers the app's ping), an activity that tracks the
 * heart rate starts from the intro: the timer's start plays the workout on the watch (the stand-in watch keeps the
 * /workout-play message and the keep-alives) and the session's end ends it there, completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class MindTimerWearOSWorkoutTest {

    @Test
    fun theTimersWorkoutIsMirroredOnThePairedWatch() {
        val component = (app as MemberApplication).generatedComponent() as AppComponent
        runBlocking { component.wearablePreferences.get().wearableInfo.saveWearable(Device("watch-1", "Watch", OS.WEAR_OS)) }
        StubWatch.watchNode = "watch-1"
        // The activity tracks the heart rate's variation.
        timerSession(time = 3, tracking = """{"activity":"hr_variation","summary":"hr_variation"}""") { driver, kept ->
            driver.tap(app.getString(R.string.mind_session_start))
            var left = 300
            while (kept().getAsJsonArray("session_results").size() == 0 && left-- > 0) driver.waitFor(100)
            driver.tap(app.getString(R.string.mind_session_stop))
            left = 100
            while (StubWatch.messages.none { it.path == "/workout-end" } && left-- > 0) driver.waitFor(100)
            val paths = StubWatch.messages.filter { it.nodeId == "watch-1" && it.path != "/ping" }.map { it.path }
            assertEquals("/workout-play", paths.first())
            assertTrue("/workout-running" in paths)
            val end = StubWatch.messages.single { it.path == "/workout-end" }
            assertTrue(end.data.parcelableFromBytes(WorkoutEnded::class.java).isCompleted)
        }
    }
}

/**
 * An activity with a mood pulse first: the intro's Start opens the mood screen (sessionMoodRoute), whose slider takes
 * the member's mood; Continue posts it (POST v1/mind/activity/mood_pulse, kept by the stub) and the timer opens.
 */
@RunWith(RobolectricTestRunner::class)
class MindMoodPulseTest {

    @Test
    fun theMoodPickedBeforeTheSessionIsPostedAndTheTimerOpens() = timerSession(time = 3, moodBefore = { driver ->
        assertTrue(driver.waitForText(app.getString(R.string.MOOD_PULSE_HEADER_BEFORE_MIND_SESSION_STATIC)))
        assertTrue(driver.waitForText(app.getString(R.string.mood_pulse_pick_a_mood)))
        // The slider draws no semantics: a touch above its right end's label picks its last mood.
        val end = driver.boundsOf(app.getString(R.string.mind_session))
        driver.touch(end.right, end.top - 40 * app.resources.displayMetrics.density)
        assertTrue(driver.waitForText(app.getString(R.string.mood_pulse_mood_7)))
        driver.tap(app.getString(R.string.wellness_tools))
    }) { _, kept ->
        // The last of the seven moods, shifted by three.
        val pulse = kept().getAsJsonArray("mood_pulses").single().asJsonObject
        assertEquals("a1", pulse.get("activity_uuid").asString)
        assertEquals("p1", pulse.get("prescription_uuid").asString)
        assertEquals("start_activity", pulse.get("activity_performed").asString)
        assertEquals(3, pulse.get("mood_pulse").asInt)
    }
}

/**
 * An activity with a mood pulse before and after it: the timer's end opens the pulse after the session, whose
 * Continue posts it (end_activity) and opens the success page (sessionSuccessPage): the session's time and the mood
 * development from the pulses before and after (a low mood, then the best one: improved); Done closes the session.
 * With her Wear OS watch connected and an activity that tracks the heart rate, the readings the watch sends during the
 * session (kept under the activity's id) show on the page's heart-rate card: the first and the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class MindSessionSuccessPageTest {

    @Test
    fun thePulseAfterTheSessionOpensTheSuccessPageWithTheMoodDevelopment() {
        val component = (app as MemberApplication).generatedComponent() as AppComponent
        runBlocking { component.wearablePreferences.get().wearableInfo.saveWearable(Device("watch-1", "Watch", OS.WEAR_OS)) }
        StubWatch.watchNode = "watch-1"
        timerSession(time = 3, tracking = """{"activity":"hr_variation","summary":"hr_variation"}""", after = true,
            moodBefore = { driver -> pickMood(driver, R.string.wellness_tools_in_app_item, R.string.mood_pulse_mood_1) }) { driver, kept ->
            driver.tap(app.getString(R.string.mind_session_start))
            // Once the workout runs on the watch, it sends the heart rate: 88 at first, 72 a second later.
            var left = 100
            while (StubWatch.messages.none { it.path == "/workout-running" } && left-- > 0) driver.waitFor(100)
            driver.waitFor(300)
            listOf(88, 72).forEach { bpm ->
                val parcel = Parcel.obtain()
                WorkoutDataUpdate(bpm, 7).writeToParcel(parcel, 0)
                StubWatch.send("/workout-data", parcel.marshall())
                parcel.recycle()
                // A reading is kept per second (its time is the table's key).
                Thread.sleep(1100)
                driver.waitFor(200)
            }
            left = 300
            while (kept().getAsJsonArray("session_results").size() == 0 && left-- > 0) driver.waitFor(100)
            driver.tap(app.getString(R.string.mind_session_stop))
            assertTrue(driver.waitForText(app.getString(R.string.MOOD_PULSE_HEADER_AFTER_MIND_SESSION_STATIC)))
            pickMood(driver, R.string.mind_session, R.string.mood_pulse_mood_7)

            assertTrue(driver.waitForText(app.getString(R.string.session_success_title)))
            assertTrue(driver.waitForText(app.getString(R.string.mind_celebration_mood_title)))
            assertTrue(driver.waitForText(app.getString(R.string.mind_celebration_improvement_good, "Mia")))
            // The session's time: stopped once its 3 seconds were reached.
            val times = (3..9).map { app.getString(R.string.session_duration, "00:0$it") }
            assertTrue(driver.visibleText().any { it in times })
            val pulses = kept().getAsJsonArray("mood_pulses").map { it.asJsonObject }
            assertEquals(listOf("start_activity" to -3, "end_activity" to 3),
                pulses.map { it.get("activity_performed").asString to it.get("mood_pulse").asInt })

            // The heart-rate card: the session's first reading and its last.
            assertTrue(driver.waitForText(app.getString(R.string.mood_impact_card_title)))
            assertTrue(driver.visibleText().contains(app.getString(R.string.mind_session_summary_heart_rate_before_exercise_heading)))
            assertTrue(driver.visibleText().contains("88 " + app.getString(R.string.bpm)))
            assertTrue(driver.visibleText().contains("72 " + app.getString(R.string.bpm)))

            // Done shows once the mood development has drawn.
            assertTrue(driver.waitForText(app.getString(R.string.success_confirmation_button)))
            driver.tap(app.getString(R.string.success_confirmation_button))
            left = 100
            while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}

/** On the mood screen, a touch above the slider's end labelled [end] picks its mood, [mood]; Continue sends it. */
private fun pickMood(driver: AppDriver, end: Int, mood: Int) {
    assertTrue(driver.waitForText(app.getString(R.string.mood_pulse_pick_a_mood)))
    val label = driver.boundsOf(app.getString(end))
    val x = if (end == R.string.mind_session) label.right else label.left
    driver.touch(x, label.top - 40 * app.resources.displayMetrics.density)
    assertTrue(driver.waitForText(app.getString(mood)))
    driver.tap(app.getString(R.string.wellness_tools))
}

private val app get() = RuntimeEnvironment.getApplication()

/**
 * Mia's prescription holds a timer activity of [time] seconds; from the home tab's card she opens it and
 * starts it from its intro, then [timer] drives its timer screen.
 */
private fun timerSession(time: Int, tracking: String = "null", after: Boolean = false, moodBefore: ((AppDriver) -> Unit)? = null, timer: (AppDriver, () -> com.google.gson.JsonObject) -> Unit) {
    StubBackend.start(0).use { backend ->
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        keepMia(backend, PRESCRIPTION.replace("\"time\":3", "\"time\":$time").replace("\"duration\":3", "\"duration\":$time").replace("\"scale\":{}", "\"scale\":{},\"tracking_data\":$tracking")
            .replace("\"before\":false", "\"before\":${moodBefore != null}").replace("\"after\":false", "\"after\":$after"))
        // The system creates the timer service when the timer screen binds it.
        val service = Robolectric.buildService(TimerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TimerService::class.java),
            service.onBind(Intent(app, TimerService::class.java)))
        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("mia@example.test", "secret")
        assertTrue(driver.waitForText("Breathing"))
        driver.tap("Breathing")
        assertTrue(driver.waitForText("Breathe slowly."))
        assertTrue(driver.activity is SessionActivity)
        driver.tap(app.getString(R.string.mind_session_start))
        moodBefore?.invoke(driver)
        val objective = String.format(java.util.Locale.ROOT, "%02d:%02d", time / 60, time % 60)
        assertTrue(driver.waitForText(app.getString(R.string.mind_session_timer_of, objective)))
        // The intro fades out as the timer comes in.
        driver.waitFor(1000)
        timer(driver) { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test")) }
    }
}

/** Registers Mia with her mind [prescription] (kept at stub/mind) and a home feed that holds her program. */
private fun keepMia(backend: StubBackend, prescription: String) {
    backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
    call(Request.Builder().url(backend.baseUrl() + "stub/mind").post(prescription.toRequestBody("application/json".toMediaType())))
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post("""{"email":"mia@example.test",
        "sections":{"program":{"identifier":"cbt","sessions_goal":9,"sessions_extended":0,"sessions_performed":3}}}"""
        .toRequestBody()).build()).execute().close()
}

private val PRESCRIPTION = """{"email":"mia@example.test","prescription_uuid":"p1","info":{"message":"Your day"},
        "areas":[{"type":"check_in","title":"Calm","activities_state":"not_started","activities":[{"uuid":"a1",
        "type":"timer","icon":"","name":"Breathing","duration":3,"status":"ready","is_repeatable":false,
        "order_number":1,"duration_completed":0,"details":{"activity_internal_name":"breathing",
        "preview":{"name":"Breathing","description":"Breathe slowly.","icon":"","type":"timer","time":3,
        "is_complete":false,"more_info":{"icon":"","link":"","text":""}},
        "show_mood_pulse":{"before":false,"after":false},"scale":{}}}]}]}"""
