package com.talratix.guarda

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.activity3.FenriTixActivity
import app.nav.screens.SessionRoutes
import app.preferences2.MemberPreferences
import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity
import com.talratix.guarda.dashboard.home.ui.HomeFragment
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.AreaType
import com.talratix.guarda.mind.session.ui.SessionActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member opens a Phoenix activity of her mind prescription from its home card; its session opens the
 * text chat as the mood step does for a Phoenix activity (SessionRoutes' "sessionPhoenix" link). The AI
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
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")
            var home: HomeFragment? = null
            var left = 300
            while (home == null && left-- > 0) {
                driver.waitFor(100)
                home = (driver.activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            }
            assertNotNull(home)
            home!!.viewModel.onClickMindActivity(
                FenriTixActivity("a1", ActivityType.PHOENIX, "", "Gratitude", 300, 0, 1, "area-1", AreaType.CHECK_IN,
                    ActivityStatus.READY, null, false, null),
                "p1",
            )
            var session: SessionActivity? = null
            left = 100
            while (session == null && left-- > 0) {
                driver.waitFor(100)
                session = (driver.activity as? SessionActivity)?.takeIf { runCatching { it.viewModel }.isSuccess }
            }
            session!!.viewModel.navigateTo(SessionRoutes.routeFor("sessionPhoenix"))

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
