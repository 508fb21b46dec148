package com.talratix.guarda

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity
import com.talratix.guarda.workout.ui.SubmitWorkoutActivity
import com.talratix.guarda.workout.ui.UnplannedWorkoutActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * Mo records walks she had not planned: from the favourites link, after the login, the unplanned activities'
 * "Activities" tab starts a walk (an unplanned draft session, opened by its link with the activity type), its timer
 * counting in NordaLixTimerService. Finished before 30 seconds it is dropped; past 30 seconds "Finish" stops the
 * timer and opens its submission, which sends the session with no workout: the stub keeps it as her session result.
 */
@RunWith(RobolectricTestRunner::class)
class UnplannedWorkoutTest {

    @Test
    fun anUnplannedWalkFinishedPastThirtySecondsIsKept() = StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
        val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?action=favorites")))
        driver.logInAndSkipPin("mo@example.test", "secret")
        var left = 100
        while (driver.activity !is UnplannedActivityActivity && left-- > 0) driver.waitFor(100)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.talratix.guarda.workout.logic.cardio.NordaLixTimerService") as Class<out Service>
        driver.tap("Activities")
        // Walks until the timer (in the timer service the system binds) shows [time], then finishes it.
        fun walk(time: String): Service {
            val service = Robolectric.buildService(type).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(Intent(app, type)))
            assertTrue(driver.waitForText("Walk"))
            driver.tap("Walk")
            assertTrue(driver.waitForText(time, 120_000))
            assertTrue(driver.activity is UnplannedWorkoutActivity)
            driver.tap("Finish")
            assertTrue(driver.waitForText("Finish the activity?"))
            driver.tap("Finish activity")
            return service
        }
        // A walk shorter than 30 seconds is dropped: the screen closes on the activities, with nothing sent.
        walk("00:05")
        left = 100
        while (driver.activity !is UnplannedActivityActivity && left-- > 0) driver.waitFor(100)
        val service = walk("00:35")
        left = 100
        while (driver.activity !is SubmitWorkoutActivity && left-- > 0) driver.waitFor(100)
        val session = driver.activity.intent.data!!.lastPathSegment
        assertTrue(shadowOf(service).isStoppedBySelf)

        val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test")
        left = 100
        while (call(data).getAsJsonArray("session_results")?.size() != 1 && left-- > 0) driver.waitFor(100)
        val result = call(data).getAsJsonArray("session_results").single().asJsonObject
        assertEquals(session, result["uuid"].asString)
        assertTrue(result.toString(), result["duration"].asInt >= 35)
    }
}
