/*
 * Runs the personal goals flow end to end against StubBackend. A registered member's home feed is
 * seeded with three goals, a push message is handed to MemberAppMessagingService, and the
 * notification's content intent starts the app through AppDriver. After login the test checks
 * which goals are shown, then saves twice and reads the marks the stub has recorded. The backend
 * URL is stored in MemberPreferences and the feed seeded before the app is started, so the
 * dashboard reads the seeded feed.
 */
package personal.goals

import android.app.NotificationManager
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.AppDriver
import com.talratix.guarda.call
import com.talratix.guarda.personal.goals.ui.PriroVelActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.registerMember
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The personal goals push, tapped with the app not started: after the login the dashboard opens PriroVelActivity
 * with the member's open goals from her home feed (v5/homepage's personal_goals; an achieved one is not listed).
 * Saved with none marked, nothing is sent; she marks one achieved and saves: the backend keeps the mark (POST v3/personal-goals/mark) and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalGoalsTest {

    @Test
    fun thePersonalGoalsPushShowsTheOpenGoalsAndTheOneMarkedAchievedIsKept() {
        // use closes the backend when the block ends, also when an assertion fails.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            // The stub/home call seeds the member's homepage sections; g3 has is_achieved true,
            // and the assertions below expect it not to be listed.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"ana@example.test","sections":{"personal_goals":{"goals":[
                   {"goal_id":"g1","goal_icon":"https://example.test/walk.png","goal_description_key":"Walk every day","is_achieved":false},
                   {"goal_id":"g2","goal_icon":"https://example.test/sleep.png","goal_description_key":"Sleep eight hours","is_achieved":false},
                   {"goal_id":"g3","goal_icon":"https://example.test/run.png","goal_description_key":"Run a mile","is_achieved":true}]}}}""".toRequestBody()
            ).build()).execute().close()
            // onMessageReceived is called directly on a created service, so no messaging
            // connection is involved.
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "PriroVel"); putString("title", "Your goals"); putString("body", "How did it go?")
                // The action names the goals push; the payload is an empty JSON object.
                putString("priroVelNotificationPayload", "{}")
            }))
            // The last posted notification is the one just built; its PendingIntent's saved Intent
            // is what a tap would launch.
            val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent

            // Starting from that Intent replays a tap on the push with the app not yet running.
            val driver = AppDriver(null).start(shadowOf(push).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            // waitForText's result is asserted, so a goal that never appears fails here.
            assertTrue(driver.waitForText("Walk every day"))
            assertTrue(driver.activity is PriroVelActivity)
            assertTrue(driver.visibleText().any { it.contains("Sleep eight hours") })
            assertFalse(driver.visibleText().any { it.contains("Run a mile") })

            // Saved with none marked: nothing is sent and the screen stays.
            val kept = Request.Builder().url(backend.baseUrl() + "stub/goals?email=ana@example.test")
            // The save control is found by the text of its string resource.
            driver.tap(app.getString(0x7f131bd5))
            driver.waitFor(1000)
            // call returns the stub's JSON for the member; an empty marks array shows that saving
            // with nothing marked sent nothing.
            assertEquals(0, call(kept).getAsJsonArray("marks").size())
            assertTrue(driver.activity is PriroVelActivity)

            driver.tap("Walk every day")
            driver.tap(app.getString(0x7f131bd5))
            var left = 100
            // The stub is polled every 100 ms, at most 100 times (about ten seconds), until a mark
            // arrives.
            while (call(kept).getAsJsonArray("marks").size() == 0 && left-- > 0) driver.waitFor(100)
            // single() fails if more than one mark was recorded, so a duplicate send shows here.
            val mark = call(kept).getAsJsonArray("marks").single().asJsonObject
            assertEquals("g1", mark.get("goal_id").asString)
            assertTrue(mark.get("is_achieved").asBoolean)
            driver.waitFor(1000)
            // Once the mark is kept the goals screen closes, so the current activity is no longer
            // PriroVelActivity.
            assertFalse(driver.activity is PriroVelActivity)
        }
    }
}
