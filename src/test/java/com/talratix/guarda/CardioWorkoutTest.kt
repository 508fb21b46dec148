package com.talratix.guarda

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.di3.AppComponent
import app.ext.parcelableFromBytes
import app.preferences2.MemberPreferences
import app.wear.data.WorkoutEnded
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.workout.ui.NordaLixActivity
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Mo's week holds a cardio workout: its preview's start opens the cardio workout, whose timer counts in
 * NordaLixTimerService (the system binds it; it runs in the foreground). Past 30 seconds she finishes it from the
 * dialog: the time is saved and the workout submitted, and the stub keeps its result.
 */
@RunWith(RobolectricTestRunner::class)
class CardioWorkoutTest {

    @Test
    fun aCardioWorkoutFinishedFromTheDialogIsSubmitted() = cardioWorkout { driver, _ -> driver }
}

/** The workout's ongoing notification opens it again, and she finishes it there. */
@RunWith(RobolectricTestRunner::class)
class CardioFinishFromNotificationTest {

    @Test
    fun aCardioWorkoutOpenedFromItsNotificationIsFinished() = cardioWorkout { driver, service ->
        val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val ongoing = shadowOf(notifications).getNotification(10)
        val intent = shadowOf(ongoing.contentIntent).savedIntent
        val again = AppDriver(null).start(intent)
        assertTrue(again.activity is NordaLixActivity)
        assertTrue(again.waitForText("00:3"))
        again
    }
}

/**
 * With her Wear OS watch paired, the workout is mirrored on it: finished, it ends there too, completed (the stand-in
 * watch keeps the /workout-end message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class CardioWearOSWorkoutTest {

    @Test
    fun aFinishedCardioWorkoutEndsOnThePairedWatch() {
        val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent
        runBlocking { component.wearablePreferences.get().wearableInfo.saveWearable(Device("watch-1", "Watch", OS.WEAR_OS)) }
        cardioWorkout { driver, _ -> driver }
        val end = StubWatch.messages.last { it.path == "/workout-end" }
        assertEquals("watch-1", end.nodeId)
        assertTrue(end.data.parcelableFromBytes(WorkoutEnded::class.java).isCompleted)
    }
}

/**
 * Mo opens her week's cardio workout from its preview and lets it run past 30 s; [finishOn] gives the driver of the
 * screen she finishes it on, whose "Finish" dialog submits it, kept by the stub.
 */
private fun cardioWorkout(finishOn: (AppDriver, Service) -> AppDriver) {
    StubBackend.start(0).use { backend ->
        val (start, service) = openCardioWorkout(backend)
        assertTrue(start.waitForText("00:31", 120_000))

        val driver = finishOn(start, service)
        driver.tap("Finish")
        assertTrue(driver.waitForText("Finish the workout?"))
        driver.tap("Finish workout")
        var left = 100
        while (driver.activity !is SubmitWorkoutActivity && left-- > 0) driver.waitFor(100)
        assertTrue(driver.activity is SubmitWorkoutActivity)

        // Once it is submitted the session's feedback opens (not built yet), for the session the stub keeps.
        val feedback = driver.waitForStartedIntent(20_000)!!
        val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
        val result = call(data).getAsJsonArray("session_results").single().asJsonObject
        assertEquals("easy_run", result["session_key"].asString)
        assertEquals(result["uuid"].asString, feedback.data!!.lastPathSegment)
        assertTrue(result.toString(), result["duration"].asInt >= 31)
    }
}

/**
 * Finished before 30 seconds, the cardio workout is not kept: the timer stops, its draft session is dropped and the
 * screen closes with nothing submitted.
 */
@RunWith(RobolectricTestRunner::class)
class CardioShortWorkoutTest {

    @Test
    fun aCardioWorkoutFinishedBeforeThirtySecondsIsDropped() = StubBackend.start(0).use { backend ->
        val (driver, service) = openCardioWorkout(backend)
        val cardio = driver.activity
        val draft = cardio.intent.data!!.lastPathSegment!!
        driver.tap("Finish")
        assertTrue(driver.waitForText("Finish the workout?"))
        driver.tap("Finish workout")
        var left = 100
        while (!cardio.isFinishing && left-- > 0) driver.waitFor(100)
        assertTrue(cardio.isFinishing)
        assertTrue(driver.activity !is SubmitWorkoutActivity)
        assertTrue(shadowOf(service).isStoppedBySelf)

        val app = RuntimeEnvironment.getApplication() as MemberApplication
        val sessions = (app.generatedComponent() as AppComponent).database.get().workoutSessionDao()
        assertNull(runBlocking { sessions.observeSessionStars(draft).first() })
        val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
        assertEquals(0, call(data).getAsJsonArray("session_results")?.size() ?: 0)
    }
}

/** Mo, whose week holds a cardio workout, logs in and starts it from its preview; returns once its timer runs. */
private fun openCardioWorkout(backend: StubBackend): Pair<AppDriver, Service> {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
    call(Request.Builder().url(backend.baseUrl() + "stub/workouts").post(
        """{"email":"mo@example.test","week_day":"wednesday","workout":{"id":"easy_run","category":"cardio",
           "internal_name":"easy_run","name":"Easy run","level":"beginner","approx_time_in_min":1,
           "focus":"cardio","equipment":{},"exercises":[]}}""".toRequestBody()))
    val start = AppDriver(null).start()
    start.logInAndSkipPin("mo@example.test", "secret")
    assertTrue(start.waitForText("Easy run"))
    start.tap("Easy run")
    assertTrue(start.waitForText("Beginner"))
    assertTrue(start.activity is WorkoutPreviewActivity)
    // The system creates the timer service (internal to the app) when the workout binds it.
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName("com.talratix.guarda.workout.logic.cardio.NordaLixTimerService") as Class<out Service>
    val service = Robolectric.buildService(type).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(Intent(app, type)))
    start.tap("Start workout")

    assertTrue(start.waitForText("Goal 01:00"))
    assertTrue(start.activity is NordaLixActivity)
    assertNotNull(shadowOf(service).lastForegroundNotification)
    return start to service
}
