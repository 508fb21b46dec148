package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member with a walkthrough step still to see (GET v1/walkthrough) logs in: the home tab greets her by name and
 * shows the step over its target; finishing it tells the backend not to show it again (POST v1/walkthrough/viewed).
 */
@RunWith(RobolectricTestRunner::class)
class HomeWalkthroughTest {

    @Test
    fun theWalkthroughStepShowsOnceAndIsNotShownAgainAfterFinish() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"bea@example.test","password":"secret","firstname":"Bea","lastname":"Reis","unit":"dpt"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"bea@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null}},
                    "walkthrough_steps":[{"step":"reminder","title":"Your reminders","description":"Set when we remind you."}]}""".toRequestBody()
            ).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("bea@example.test", "secret")

            assertTrue(driver.waitForText(app.getString(R.string.home_greeting_title, "Bea")))
            assertTrue(driver.waitForText("Your reminders"))
            driver.tap(app.getString(R.string.string_walkthrough_finish))
            driver.waitFor(1000)
            val step = call(Request.Builder().url(backend.baseUrl() + "stub/member-data?email=bea@example.test"))
                .getAsJsonArray("walkthrough_steps")[0].asJsonObject
            assertFalse(step["can_show"].asBoolean)
        }
    }
}
