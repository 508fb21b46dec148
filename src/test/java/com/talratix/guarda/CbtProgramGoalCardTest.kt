package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.cbt.ui.CbtActivity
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
 * A mind member whose home feed holds her program (the "program" section) sees its goal card on the home tab: the
 * sessions done of the goal and the goal's description. Its info button opens her program's details, the CBT intro
 * (CbtActivity, as HomeViewModel.onCbtProgramDetailsClick sends it).
 */
@RunWith(RobolectricTestRunner::class)
class CbtProgramGoalCardTest {

    @Test
    fun theProgramGoalCardShowsTheGoalAndOpensTheProgramDetails() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "stub/home").post(
                    """{"email":"mia@example.test","sections":{"program":{"identifier":"cbt","sessions_goal":9,
                    "sessions_extended":0,"sessions_performed":3,"goal_icon":null,
                    "goal_description":"Build habits that lower your stress"}}}""".toRequestBody()
                ).build()
            ).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")

            assertTrue(driver.waitForText("Build habits that lower your stress"))
            assertTrue(driver.waitForText(app.getString(R.string.home_card_program_goal_sessions, 3, 9)))
            driver.tap("home_card_program_goal_info_button")
            var left = 100
            while (driver.activity !is CbtActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is CbtActivity)
        }
    }
}
