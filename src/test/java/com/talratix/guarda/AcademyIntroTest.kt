/*
 * Seeds a home with has_updates true and three unselected interests, which brings up the academy
 * intro after login. The test goes from the welcome to the interest chips, picks two and saves
 * them. It first polls the stub until the picks are stored, then polls until the intro activity
 * has closed. Last it checks the tab's text.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity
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
 * A member whose academy has updates opens the academy tab: the academy intro (AcademyIntroActivity, from the
 * academy_intro link with her interests) shows its welcome; Next shows her interests as chips; she picks two and
 * saves them (PUT v1/academy/personal-interests), which the backend keeps, and the intro closes back to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyIntroTest {

    @Test
    fun introSavesPickedInterests() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // The welcome text is the intro's first page, shown before any interests.
            assertTrue(driver.waitForText("Welcome to the new Academy"))
            driver.tap("Next")
            assertTrue(driver.waitForText("Your interests"))
            driver.tap("Posture")
            driver.tap("Sleep")
            driver.tap("Save my interests")

            // Names of the interests the stub stores as selected, in seeded order.
            fun picked() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonObject("interests").getAsJsonArray("data").filter { it.asJsonObject["is_selected"].asBoolean }
                .map { it.asJsonObject["name"].asString }
            var left = 50
            while (picked().isEmpty() && left-- > 0) driver.waitFor(100)
            assertEquals(listOf("Posture", "Sleep"), picked())
            // The counter is reset because the first loop may already have used up its 50 waits.
            left = 50
            // Waits at most 50 times for the intro activity to stop being the current one.
            while (driver.activity is AcademyIntroActivity && left-- > 0) driver.waitFor(100)
            // contains on the list of visible texts needs one entry that is exactly "Academy".
            assertTrue(driver.visibleText().contains("Academy"))
            assertFalse(driver.visibleText().any { it.contains("Welcome to the new Academy") })
        }
    }

    private companion object {
        /**
         * has_updates true is the only home flag set here; show_interests is absent.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"has_updates":true,"sections":[
                {"id":3,"name":"For your interests","type":"interests","items":[]}]},
            "interests":{"count":0,"data":[{"id":1,"name":"Posture","is_selected":false},
                {"id":2,"name":"Stress","is_selected":false},{"id":3,"name":"Sleep","is_selected":false}]}}"""
    }
}
