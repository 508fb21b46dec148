/*
 * Runs one Robolectric test end to end against a local StubBackend. It points the app at the stub,
 * registers an AI chat member, and seeds her prescription and a chat message that offers its
 * activity. It then logs in through AppDriver, taps the offered card, and polls the stub's kept
 * session results until one is finished, checking their order and fields. Last, it waits for the
 * screen to return to the chat. PRESCRIPTION is a template whose VIDEO placeholder is filled with
 * a video block built from the stub's base URL.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity
import com.talratix.guarda.mind.session.ui.MediaSessionActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The AI chat offers a video activity of her prescription (a message with its card): tapped, its details come from
 * GET v1/screens/activity/{uuid} and the media session (MediaSessionActivity) plays it; as she is an AI chat member,
 * its results go by activity (POST v1/mind/activities/{a}/session-results, no prescription), started then finished,
 * and the session closes back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
class MonaLisaActivityResultsTest {

    @Test
    fun anActivityTheChatOffersSendsItsResultsByActivity() {
        // use closes the backend when the block ends, including when an assertion fails.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Set before the driver starts, so the app's requests reach this stub.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"lisa@example.test","password":"secret","is_mona_lisa_enabled":true}""")
            // The duration and the clip's seconds query both say 3, matching the activity's
            // duration in PRESCRIPTION.
            val video = """{"duration":3,"hls":"${backend.baseUrl()}stub/clips/calm.mp4?seconds=3","media_format":"vertical"}"""
            call(Request.Builder().url(backend.baseUrl() + "stub/mind").post(PRESCRIPTION.replace("VIDEO", video)
                .toRequestBody("application/json".toMediaType())))
            // The message's metadata names uuid a1, the same activity as in the prescription, so
            // tapping its card leads to that activity.
            call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat").post("""{"email":"lisa@example.test",
                "message":"Try this one","custom_type":"video_activity","metadata":{"video_activity":
                {"uuid":"a1","duration":3,"name":"Body scan","image":"","group":"calm"}}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("lisa@example.test", "secret")
            assertTrue(driver.waitForText("Body scan"))
            driver.tap("Body scan")
            // Polls every 100 ms at most 300 times, about 30 s, since the media session opens
            // asynchronously.
            var left = 300
            while (driver.activity !is MediaSessionActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is MediaSessionActivity)
            // Each call fetches again, so every poll sees the latest results.
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=lisa@example.test")).getAsJsonArray("session_results") }
            left = 300
            // Waits for a finished result; the started one, with finished false, can already be
            // kept.
            while (kept().none { it.asJsonObject.getAsJsonObject("result").get("finished").asBoolean } && left-- > 0) driver.waitFor(100)
            val results = kept().map { it.asJsonObject }
            // Exactly two results, in order: started, then finished.
            assertEquals(listOf(false, true), results.map { it.getAsJsonObject("result").get("finished").asBoolean })
            assertEquals(listOf("a1", "a1"), results.map { it.get("activity_uuid").asString })
            // has is true for any present key, even a null one, so the key must be missing
            // altogether.
            assertFalse(results.any { it.has("prescription_uuid") })
            left = 100
            while (driver.activity !is MonaLisaActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is MonaLisaActivity)
        }
    }
}

/**
 * VIDEO is not valid JSON until the test replaces it with the video block.
 */
private val PRESCRIPTION = """{"email":"lisa@example.test","prescription_uuid":"p1","info":{"message":"Your day"},
        "areas":[{"type":"check_in","title":"Calm","activities_state":"not_started","activities":[{"uuid":"a1",
        "type":"media","icon":"","name":"Body scan","duration":3,"status":"ready","is_repeatable":false,
        "order_number":1,"duration_completed":0,"details":{"activity_internal_name":"body_scan",
        "preview":{"name":"Body scan","description":"Listen and relax.","icon":"","type":"media","time":3,
        "is_complete":false,"more_info":{"icon":"","link":"","text":""}},"session_video":VIDEO,
        "show_mood_pulse":{"before":false,"after":false},"scale":{}}}]}]}"""
