/*
 * Two Robolectric tests log a DPT member in, open the feedback deep link for session 812, answer
 * pain, fatigue and rating, and then read what the stub kept through its stub/mind query. The
 * first test checks the kept values and that the feedback screen closes. The second taps send
 * twice without settling and checks that only one feedback's entries were kept. Each test has a
 * class of its own, for the reason given in the second class's comment.
 */
package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The link a DPT member's camera session opens once it ends (deeplink_2131960283/{session}/{group}/{type}/true) shows
 * the session's feedback; her pain, fatigue and rating go to the backend (POST v2/feedbacks, pain and fatigue
 * doubled) and the feedback closes.
 */
@RunWith(RobolectricTestRunner::class)
class DptFeedbackTest {

    @Test
    fun theDptSessionFeedbackIsSent() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            // "unit":"dpt" registers her as a DPT member, the kind of member whose session link
            // this test opens.
            backend.registerMember("""{"email":"dee@example.test","password":"secret","firstname":"Dee","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("dee@example.test", "secret")
            // The link is started from the current activity with ACTION_VIEW, so the app's own
            // deep-link handling resolves it; 812 is the session id checked below.
            driver.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960283/812/knee_a/knee_session/true")))

            assertTrue(driver.waitForText("How much pain did you feel?"))
            assertTrue(driver.activity is WorkoutResultActivity)
            // "1" is on screen more than once, and index = 1 taps the second match, the fatigue
            // answer; the "2" tapped above is the pain answer.
            driver.tap("2")
            driver.tap("1", index = 1)
            driver.tap("Very good")
            driver.tap("Send feedback")

            // The send runs in the background, so the stub may not have it yet when the tap
            // returns; this request is polled below until the stub holds the feedback.
            val kept = Request.Builder().url(backend.baseUrl() + "stub/mind?email=dee@example.test")
            var left = 10_000
            // Polls every 200 ms while nothing is kept, at most 50 times (10 000 / 200), so about
            // ten seconds pass before the assertions report whatever is there.
            while (call(kept).getAsJsonArray("feedbacks").size() == 0 && left > 0) {
                driver.waitFor(200)
                left -= 200
            }
            val feedbacks = call(kept).getAsJsonArray("feedbacks").map { it.asJsonObject }
            // Pain 2 and fatigue 1 arrive doubled as 4 and 2, and "Very good" arrives as msat_go
            // 5; the list must also be in this order.
            assertEquals(listOf("msat_go" to "5", "pain" to "4", "fatigue" to "2"),
                feedbacks.map { it["type"].asString to it["value"].asString })
            assertEquals(812, feedbacks.first()["session_id"].asInt)
            // The screen counts as closed when another activity is on top or the feedback activity
            // is already finishing.
            assertTrue(driver.activity !is WorkoutResultActivity || driver.activity.isFinishing)
        }
    }
}

/** Send tapped twice before the first answer: one feedback goes to the backend. Own class: WorkManager once a JVM. */
@RunWith(RobolectricTestRunner::class)
class DptFeedbackSentOnceTest {

    @Test
    fun aDoubleTapOnSendSendsOneFeedback() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"dee@example.test","password":"secret","firstname":"Dee","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("dee@example.test", "secret")
            driver.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960283/812/knee_a/knee_session/true")))
            assertTrue(driver.waitForText("How much pain did you feel?"))
            driver.tap("2")
            driver.tap("1", index = 1)
            driver.tap("Very good")
            // settle = false lets the second tap land before the first send is answered, which is
            // the race this test covers.
            driver.tap("Send feedback", settle = false)
            driver.tap("Send feedback", settle = false)

            // A fixed wait is used here because polling for a non-empty list would stop at the
            // first feedback and miss a second one.
            driver.waitFor(3_000)
            val kept = Request.Builder().url(backend.baseUrl() + "stub/mind?email=dee@example.test")
            // One feedback is three entries (msat_go, pain, fatigue), as the first test shows, so
            // 3 means one send and 6 would mean two.
            assertEquals(3, call(kept).getAsJsonArray("feedbacks").size())
        }
    }
}
