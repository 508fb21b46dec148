package com.talratix.guarda

import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import android.content.Intent
import android.net.Uri
import app.di3.AppComponent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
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
 * The link a submitted workout opens shows the session's feedback, the session result fetched and stored. Sent
 * empty, or with a low rating and no reason, the form shows its checks and sends nothing; Mo's full answers are sent
 * for the session result and the stub keeps them. Its close (X) opens the session's result with her rating.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutFeedbackTest {

    @Test
    fun theSessionFeedbackIsSent() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(exerciseTime = 35)
            call(Request.Builder().url(backend.baseUrl() + "stub/history").post("""{"email":"mo@example.test","result":
                {"uuid":"result-7","session_key":"morning_flow","prescription_uuid":"p-1","protocol_week":2,"protocol_day":3,
                 "begin_at":"2026-12-16T09:00:00","duration":95,"max_stars":3,"achieved_stars":2}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            // The link the workout's submission opens once the session result is kept (WorkoutSubmitViewModel's
            // moveSessionDirection): the session's feedback, for that result.
            driver.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960282/result-7")))

            assertTrue(driver.waitForText("How challenging was the session?", 30_000))
            assertTrue(driver.activity is WorkoutResultActivity)
            // The result, not stored on the phone, is fetched (GET move/v2/session-results/{id}) and stored.
            val database = ((RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent).database.get()
            val stored = {
                database.openHelper.readableDatabase.query("SELECT durationInSeconds FROM move_workout_session WHERE id = 'result-7'")
                    .use { c -> if (c.moveToFirst()) c.getInt(0) else null }
            }
            var waited = 50
            while (stored() == null && waited-- > 0) driver.waitFor(100)
            assertEquals(95, stored())
            val checks = "Please answer all the questions"
            driver.tap("Send feedback")
            assertTrue(driver.waitForText(checks))
            driver.tap("3")
            driver.tap("Good")
            assertTrue(driver.visibleText().none { it.contains(checks) })
            // A rating below 5 asks for what could be better.
            driver.tap("Send feedback")
            assertTrue(driver.waitForText(checks))
            driver.tap("Too fast")
            driver.type("", "Loved the squats")
            driver.tap("Send feedback")

            val kept = Request.Builder().url(backend.baseUrl() + "stub/session-feedbacks?email=mo@example.test")
            var left = 10_000
            while (callArray(kept).size() == 0 && left > 0) {
                driver.waitFor(200)
                left -= 200
            }
            val feedback = callArray(kept).single().asJsonObject
            val payload = feedback.getAsJsonObject("payload")
            assertEquals("result-7", payload["session_result_id"].asString)
            assertEquals(3, payload["challenging_range"].asInt)
            assertEquals(4, payload["rate"].asInt)
            assertEquals("Loved the squats", payload["other"].asString)
            assertEquals(1, payload.getAsJsonArray("reasons").size())

            driver.tap("Close")
            assertTrue(driver.waitForText("2 of 3 stars"))
            val result = driver.activity.intent.data!!
            assertEquals("screen-2131960286", result.host)
            assertEquals("result-7", result.getQueryParameter("workout_id"))
            assertEquals("4", result.getQueryParameter("rate"))
        }
    }
}

private fun callArray(request: Request.Builder): JsonArray =
    OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }
