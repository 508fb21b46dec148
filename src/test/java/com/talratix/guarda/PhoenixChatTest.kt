package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity
import com.talratix.guarda.mind.session.ui.SessionActivity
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
 * A member opens a Phoenix activity of her mind prescription from its home card; the intro's Start opens its
 * context, whose start goes on to the mood before the session; its Continue opens the text chat
 * (SessionRoutes' "sessionPhoenix" link). The AI
 * opens the conversation, her message is sent with the history and the answer built from it shows; the
 * stub keeps the conversation of her session, turn by turn.
 */
@RunWith(RobolectricTestRunner::class)
class PhoenixChatTest {

    @Test
    fun aMessageSentInThePhoenixChatIsAnsweredFromIt() {
        val app = RuntimeEnvironment.getApplication()
        StubBackend.start(0).use { backend ->
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/mind").post(PRESCRIPTION.toRequestBody("application/json".toMediaType())))
            // Her home feed holds her program; the home draws today's activities under it.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post("""{"email":"mia@example.test",
                "sections":{"program":{"identifier":"cbt","sessions_goal":9,"sessions_extended":0,"sessions_performed":3}}}"""
                .toRequestBody()).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")
            assertTrue(driver.waitForText("Gratitude"))
            driver.tap("Gratitude")
            assertTrue(driver.waitForText("Talk about your day."))
            assertTrue(driver.activity is SessionActivity)
            // The intro's Start opens the context (evveVioContextRoute): its welcome the first time, then its start.
            driver.tap(app.getString(R.string.mind_session_start))
            assertTrue(driver.waitForText(app.getString(R.string.general_continue_button)))
            // The intro (its own Start) fades out as the context comes in.
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.general_continue_button))
            assertTrue(driver.waitForText(app.getString(R.string.start_full_body_description)))
            driver.tap(app.getString(R.string.mind_session_start))
            // The mood before the session (sessionMoodRoute); its Continue opens the chat (sessionPhoenix).
            assertTrue(driver.waitForText(app.getString(R.string.mood_pulse_pick_a_mood)))
            val end = driver.boundsOf(app.getString(R.string.mind_session))
            driver.touch(end.right, end.top - 40 * app.resources.displayMetrics.density)
            assertTrue(driver.waitForText(app.getString(R.string.mood_pulse_mood_7)))
            driver.tap(app.getString(R.string.wellness_tools))

            assertTrue(driver.waitForText("Hello! Let's talk about your gratitude reflection."))
            assertTrue(driver.activity is PhoenixChatActivity)
            driver.type("", "I slept well tonight")
            driver.tap(app.getString(R.string.phoenix_chat_send))
            assertTrue(driver.waitForText("You said: \"I slept well tonight\". What made you feel that way?"))

            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/ai-chat?email=mia@example.test"))
            val conversation = kept.entrySet().single().value.asJsonObject
            assertEquals("gratitude_reflection", conversation.get("session_moment").asString)
            val turns = conversation.getAsJsonArray("turns")
            assertEquals(2, turns.size())
            val history = turns[1].asJsonObject.getAsJsonArray("history").map { it.asJsonObject }
            assertEquals(listOf("assistant" to "Hello! Let's talk about your gratitude reflection.", "user" to "I slept well tonight"),
                history.map { it.get("role").asString to it.get("content").asString })
            assertEquals(2, conversation.getAsJsonObject("conversation_state").get("turns").asInt)
        }
    }
}

private val PRESCRIPTION = """{"email":"mia@example.test","prescription_uuid":"p1","info":{"message":"Your day"},
        "areas":[{"type":"check_in","title":"Calm","activities_state":"not_started","activities":[{"uuid":"a1",
        "type":"phoenix","icon":"","name":"Gratitude","duration":300,"status":"ready","is_repeatable":false,
        "order_number":1,"duration_completed":0,"details":{"activity_internal_name":"gratitude",
        "preview":{"name":"Gratitude","description":"Talk about your day.","icon":"","type":"phoenix","time":300,
        "is_complete":false,"more_info":{"icon":"","link":"","text":""}},
        "show_mood_pulse":{"before":false,"after":false},"scale":{}}}]}]}"""
