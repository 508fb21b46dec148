package com.talratix.guarda

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import app.result.Result2
import app.workout5.CreateDraftWorkoutSessionUseCase
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import com.talratix.guarda.workout.ui.UnplannedWorkoutActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import utils.UuidGenerator
import workout.WorkoutContext

/**
 * Mo records a walk she had not planned: as the unplanned activities' list does for the activity she taps, an
 * unplanned draft session is made and the unplanned workout opens by its link with the activity type. Its timer
 * counts in NordaLixTimerService; past 30 seconds "Finish" stops the timer, keeps the time on the session and opens
 * its submission.
 */
@RunWith(RobolectricTestRunner::class)
class UnplannedWorkoutTest {

    @Test
    fun anUnplannedWalkFinishedPastThirtySecondsKeepsItsTime() = StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("mo@example.test", "secret")

        val db = ((app as MemberApplication).generatedComponent() as AppComponent).database.get()
        val draft = runBlocking {
            CreateDraftWorkoutSessionUseCase(UuidGenerator(), db.workoutSessionDao(), MemberPreferences(app))
                .createDraft(WorkoutContext(isUnplanned = true))
        } as Result2.Success<String>
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.talratix.guarda.workout.logic.cardio.NordaLixTimerService") as Class<out Service>
        val service = Robolectric.buildService(type).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(Intent(app, type)))
        val link = "guarda://${app.getString(R.string.deeplink_2131960276)}/walk/${draft.data}"
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))

        assertTrue(driver.activity is UnplannedWorkoutActivity)
        assertTrue(driver.waitForText("Walk"))
        assertTrue(driver.waitForText("00:31", 120_000))
        driver.tap("Finish")
        assertTrue(driver.waitForText("Finish the activity?"))
        driver.tap("Finish activity")
        var left = 100
        while (driver.activity !is SubmitWorkoutActivity && left-- > 0) driver.waitFor(100)
        assertTrue(driver.activity is SubmitWorkoutActivity)
        assertEquals(draft.data, driver.activity.intent.data!!.lastPathSegment)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // The draft session keeps the time; it stays unplanned and unsent (its submission needs a workout).
        val session = runBlocking { db.workoutSessionDao().observeSessionStars(draft.data).first() }!!
        assertTrue(session.isUnplanned)
        assertTrue(session.toString(), session.durationInSeconds!! >= 31)
    }
}
