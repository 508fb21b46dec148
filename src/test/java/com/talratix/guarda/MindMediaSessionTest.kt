/*
 * One Robolectric test seeds a mind prescription with a single media activity, whose clip the stub
 * serves for three seconds, along with a home feed that holds the program. It then plays the
 * session through AppDriver. Progress is watched on the stub's side: the test polls the kept
 * session results until one is finished, then checks both results that were sent and that the app
 * returned to the dashboard.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.mind.session.ui.MediaSessionActivity
import okhttp3.MediaType.Companion.toMediaType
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
 * A member on the home tab opens a guided media activity of her prescription from its card
 * (HomeViewModel.onClickMindActivity): the intro's Start opens the media session (MediaSessionActivity), whose
 * clip (3 s the stub serves) plays in Media3; at its end the session's result is sent finished (POST
 * v1/mind/prescriptions/{p}/session-results/activities/{a}, after the start's unfinished one) and the session
 * closes back to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class MindMediaSessionTest {

    @Test
    fun aMediaSessionPlayedToItsEndIsSentFinished() {
        val app = RuntimeEnvironment.getApplication()
        StubBackend.start(0).use { backend ->
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            // The hls URL points at the stub's clip with seconds=3, matching the activity's
            // duration of 3, which the last result's duration is checked against.
            val video = """{"dash":"","duration":3,"hls":"${backend.baseUrl()}stub/clips/calm.mp4?seconds=3","media_format":"vertical"}"""
            // VIDEO in PRESCRIPTION is replaced by this object, because the template is not valid
            // JSON until then.
            call(Request.Builder().url(backend.baseUrl() + "stub/mind").post(PRESCRIPTION.replace("VIDEO", video)
                .toRequestBody("application/json".toMediaType())))
            // A lambda, so every call reads the stub's current results again.
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test")) }
            // Her home feed holds her program; the home draws today's activities under it.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post("""{"email":"mia@example.test",
                "sections":{"program":{"identifier":"cbt","sessions_goal":9,"sessions_extended":0,"sessions_performed":3}}}"""
                .toRequestBody()).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")
            // The activity's name on its home card; tapping it opens the intro that shows the
            // preview description.
            assertTrue(driver.waitForText("Body scan"))
            driver.tap("Body scan")
            assertTrue(driver.waitForText("Listen and relax."))
            driver.tap(app.getString(R.string.mind_session_start))
            // The same name now shows in the media session, hence the activity check that follows.
            assertTrue(driver.waitForText("Body scan"))
            assertTrue(driver.activity is MediaSessionActivity)
            // Polls up to 300 times at 100 ms each, thirty seconds in all, for a finished result,
            // which covers the clip's length plus loading.
            var left = 300
            while (kept().getAsJsonArray("session_results").none { it.asJsonObject.getAsJsonObject("result").get("finished").asBoolean }
                && left-- > 0) driver.waitFor(100)
            val results = kept().getAsJsonArray("session_results").map { it.asJsonObject }
            assertEquals(listOf("a1", "a1"), results.map { it.get("activity_uuid").asString })
            // The start sends an unfinished result first and the clip's end sends a finished one,
            // both for a1.
            assertEquals(listOf(false, true), results.map { it.getAsJsonObject("result").get("finished").asBoolean })
            assertEquals(3, results.last().getAsJsonObject("result").get("duration").asInt)
            assertEquals("p1", results.last().get("prescription_uuid").asString)
            // Allows up to another ten seconds for the session to close back to the dashboard.
            left = 100
            while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}

/**
 * Kept by the stub for the member; the activity uuid a1 and the prescription uuid p1 are the ids
 * the results are checked against.
 */
private val PRESCRIPTION = """{"email":"mia@example.test","prescription_uuid":"p1","info":{"message":"Your day"},
        "areas":[{"type":"check_in","title":"Calm","activities_state":"not_started","activities":[{"uuid":"a1",
        "type":"media","icon":"","name":"Body scan","duration":3,"status":"ready","is_repeatable":false,
        "order_number":1,"duration_completed":0,"details":{"activity_internal_name":"body_scan",
        "preview":{"name":"Body scan","description":"Listen and relax.","icon":"","type":"media","time":3,
        "is_complete":false,"more_info":{"icon":"","link":"","text":""}},"session_video":VIDEO,
        "show_mood_pulse":{"before":false,"after":false},"scale":{}}}]}]}"""
