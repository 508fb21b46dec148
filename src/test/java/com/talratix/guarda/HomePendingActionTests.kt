package com.talratix.guarda

import app.preferences2.MemberPreferences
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
 * A DPT member whose home feed holds a pending action to complete her profile (GET v5/homepage) sees its card on the
 * home tab: tapping it opens the profile tab with her name; dismissing a dismissible one tells the backend, which no
 * longer keeps it (POST v1/pending-actions/{id}/dismiss).
 */
private fun startWithPendingAction(backend: StubBackend, dismissible: Boolean): AppDriver {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
        """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":5,"type":"complete_profile",
           "priority":1,"icon":"https://example.test/icon.png","title":"Complete your profile",
           "text":"Tell us a bit more about you.","is_dismissable":$dismissible}]}}}""".toRequestBody()
    ).build()).execute().close()
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")
    return driver
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionTest {

    @Test
    fun thePendingActionsCardShowsAndTheProfileActionOpensTheProfileTab() {
        StubBackend.start(0).use { backend ->
            val driver = startWithPendingAction(backend, false)

            assertTrue(driver.waitForText("Complete your profile"))
            driver.tap("Complete your profile")
            assertTrue(driver.waitForText("Eva Lopes"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionDismissTest {

    @Test
    fun aDismissedPendingActionIsNoLongerKeptByTheBackend() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startWithPendingAction(backend, true)

            assertTrue(driver.waitForText("Complete your profile"))
            driver.tap(app.getString(R.string.pending_action_dismiss_description, "Complete your profile"))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=eva@example.test")
            var left = 100
            while (call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt > 0 && left-- > 0) driver.waitFor(100)
            assertEquals(0, call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt)
        }
    }
}
