package com.talratix.guarda

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.nps.ui.NpsActivity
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

/**
 * A member whose home feed holds the NPS pending action (GET v5/homepage) taps its card: the survey opens
 * (NpsActivity), she picks a level, which shows the form, writes why (a word goes in where she moves the cursor),
 * allows the use of her feedback and sends it;
 * the backend keeps her answer (POST v1/nps/submit) with the pending action as its origin, and the survey closes.
 */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyTest {

    @Test
    fun theNpsPendingActionOpensTheSurveyAndTheAnswerIsKept() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":7,"type":"nps",
                   "priority":1,"icon":"https://example.test/icon.png","title":"How are we doing?",
                   "text":"Tell us in a minute.","is_dismissable":false}]}}}""".toRequestBody()
            ).build()).execute().close()
            val kept = Request.Builder().url(backend.baseUrl() + "stub/feedback?email=eva@example.test")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("How are we doing?"))
            driver.tap("How are we doing?")
            assertTrue(driver.waitForText(app.getString(R.string.nps_rating_question)))
            assertTrue(driver.activity is NpsActivity)

            driver.tap("9")
            assertTrue(driver.waitForText(app.getString(R.string.nps_body_text)))
            driver.type("", "The fit my day.")
            // The cursor stays where she puts it: the word goes in after "The ".
            fun field() = driver.composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field().config[SemanticsActions.SetSelection].action?.invoke(4, 4, false)
            driver.waitFor(300)
            field().config[SemanticsActions.InsertTextAtCursor].action?.invoke(AnnotatedString("exercises "))
            driver.waitFor(300)
            driver.tap(app.getString(R.string.allow_use_feedback, "Guarda"))
            driver.tap(app.getString(R.string.send_button))

            assertTrue(driver.waitForText("How are we doing?"))
            assertTrue(driver.activity is DashboardActivity)
            val answer = call(kept).getAsJsonArray("nps").single().asJsonObject
            assertEquals(9, answer.get("recommendation_level").asInt)
            assertEquals("The exercises fit my day.", answer.get("description").asString)
            assertEquals("pending_action", answer.get("origin").asString)
            assertTrue(answer.get("allows_feedback_use").asBoolean)
        }
    }
}
