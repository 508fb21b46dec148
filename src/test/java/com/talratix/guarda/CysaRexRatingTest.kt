package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/** Logs in from a tapped CysaRex push, which opens the rating. */
private fun StubBackend.openRatingFromPush(): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = baseUrl()
    registerMember("""{"email":"rui@example.test","password":"secret","active_tabs":["home","profile"]}""")
    val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        .putExtra("action", "CysaRex").putExtra("cysaRexNotificationPayload", """{"pending_action_id":null}""")
    val driver = AppDriver(null).start(push)
    driver.logInAndSkipPin("rui@example.test", "secret")
    assertTrue(driver.waitForText(app.getString(R.string.on_call_feedback_rating_question)))
    assertTrue(driver.activity is CysaRexActivity)
    return driver
}

/**
 * A tapped on-call feedback push (action CysaRex) opens, after the login, the conversation's rating
 * (CysaRexActivity): sent without stars it asks for them; with four stars and her answers the
 * backend keeps the rating (POST v2/prevention/on-call/feedback) and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class CysaRexRatingTest {

    @Test
    fun theFeedbackPushOpensTheRatingAndTheBackendKeepsIt() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.openRatingFromPush()

            driver.tap(app.getString(R.string.on_call_feedback_submit))
            assertTrue(driver.waitForText(app.getString(R.string.on_call_feedback_rating_error)))

            driver.tap("4")
            driver.tap(app.getString(R.string.yes_answer))
            driver.tap(app.getString(R.string.on_call_feedback_submit))
            driver.waitFor(3_000)
            assertTrue(driver.activity is DashboardActivity)
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/on-call?email=rui@example.test"))
            val rating = kept.getAsJsonArray("feedback").single().asJsonObject
            assertEquals(4, rating.get("stars").asInt)
            assertTrue(rating.get("required_medical_assistance").asBoolean)
            assertFalse(rating.get("required_medical_assistance_if_not_used_on_call").asBoolean)
            assertFalse(MemberPreferences(app).showFeedbackDialog)
        }
    }

}

/**
 * She answers "No" to the first question, "Yes" to the follow-up that appears, then changes her first answer to
 * "Yes": the follow-up hides and its "Yes" is not sent (required_medical_assistance_if_not_used_on_call false).
 */
@RunWith(RobolectricTestRunner::class)
class CysaRexHiddenFollowUpTest {
    @Test
    fun theHiddenFollowUpAnswerIsNotSent() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val yes = app.getString(R.string.yes_answer)
            val driver = backend.openRatingFromPush()

            driver.tap("4")
            driver.tap(app.getString(R.string.no_answer))
            assertEquals(2, driver.visibleText().count { it == yes })
            driver.tap(yes, index = 1)
            driver.tap(yes)
            driver.waitFor(1_000) // the follow-up fades out
            driver.tap(app.getString(R.string.on_call_feedback_submit))
            driver.waitFor(3_000)
            assertTrue(driver.activity is DashboardActivity)
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/on-call?email=rui@example.test"))
            val rating = kept.getAsJsonArray("feedback").single().asJsonObject
            assertTrue(rating.get("required_medical_assistance").asBoolean)
            assertFalse(rating.get("required_medical_assistance_if_not_used_on_call").asBoolean)
        }
    }
}

/** The rating closed instead: it is dismissed with the backend (PUT v1/prevention/on-call/feedback/dismiss). */
@RunWith(RobolectricTestRunner::class)
class CysaRexDismissTest {
    @Test
    fun closingTheRatingDismissesIt() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.openRatingFromPush()
            driver.tap(app.getString(R.string.on_call_feedback_close))
            driver.waitFor(3_000)
            assertTrue(driver.activity is DashboardActivity)
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/on-call?email=rui@example.test"))
            assertEquals(1, kept.get("dismissals").asInt)
            assertEquals(0, kept.getAsJsonArray("feedback").size())
        }
    }
}
