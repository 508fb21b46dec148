package com.talratix.guarda

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A DPT member with the stub's default tabs (home first) logs in and leaves the define-PIN offer for later: the dashboard
 * opens on the home tab, which loads the member's home feed and shows its cards (here the therapist card with the
 * therapist's name) under the greeting.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun aMemberWhoSkipsThePinSeesTheHomeFeedsCards() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            // Six sessions (more than five show their details): an exercise count, then a pod session's rounded mood.
            val sessions = listOf("""{"id":"s1","session_name":1,"date":"2026-12-01T10:00:00.000Z","session_type":"no-pod",
                "total_exercises_executed":7,"total_exercises_prescribed":10}""") + (2..6).map { """{"id":"s$it","session_name":$it,
                "date":"2026-12-0${it}T10:00:00.000Z","session_type":"pod","performance":82.6}""" }
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "stub/home").post(
                    """{"email":"ana@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null},
                       "program_status":{"member_name":"Ana","pt_photo":"https://example.test/rui.png"},
                       "sessions_history":{"sessions":[${sessions.joinToString(",")}]}}}""".toRequestBody()
                ).build()
            ).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText("Rui Costa"))
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title)))
            assertTrue(driver.activity is DashboardActivity)
            // The program-status card names the member; the sessions list shows each session's group, date and result.
            assertTrue(driver.waitForText(app.getString(R.string.home_program_status_creating, "Ana")))
            driver.composeNodes().first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            assertTrue(driver.waitForText(app.getString(R.string.home_session_external_title)))
            assertTrue(driver.waitForText(app.getString(R.string.home_session_external_group, 1)))
            assertTrue(driver.waitForText("7/10"))
            assertTrue(driver.waitForText("83%"))
        }
    }
}
