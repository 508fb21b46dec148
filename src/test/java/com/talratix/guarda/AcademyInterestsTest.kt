/*
 * Seeds a home with show_interests true and three unselected interests. The test opens the
 * interests screen, picks two and saves. It polls the stub until some interest is stored as
 * selected, then checks the exact picked names and that the tab is back.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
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
 * A member who picked no interests taps "Select your interests" on the academy tab: the interests screen
 * (AcademyPersonalInterestsActivity, from the academy-personal-interests link) shows the topics
 * (GET v1/academy/personal-interests); she picks two and saves (PUT v1/academy/personal-interests), which the
 * backend keeps, and the screen closes back to the academy tab.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyInterestsTest {

    @Test
    fun pickedInterestsAreKept() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            // Seeds this member's academy with Posture, Stress and Sleep, none of them selected.
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Select your interests"))
            driver.tap("Select your interests")
            // Sleep, the last interest, appearing shows that the interest list has loaded.
            assertTrue(driver.waitForText("Sleep"))
            driver.tap("Posture")
            driver.tap("Sleep")
            // Only Posture and Sleep are tapped; Stress stays unselected.
            driver.tap("Save")

            // Names of the interests the stub stores as selected, in the stub's own order rather
            // than the order they were tapped.
            fun picked() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonObject("interests").getAsJsonArray("data").filter { it.asJsonObject["is_selected"].asBoolean }
                .map { it.asJsonObject["name"].asString }
            var left = 50
            // Waits at most 50 times for the save to reach the stub; left only drops while nothing
            // is selected.
            while (picked().isEmpty() && left-- > 0) driver.waitFor(100)
            // Exactly these two, in seeded order, so Stress must not have been selected by
            // mistake.
            assertEquals(listOf("Posture", "Sleep"), picked())
            // The entry text visible again shows that the interests screen closed back to the
            // academy tab.
            assertTrue(driver.waitForText("Select your interests"))
        }
    }

    private companion object {
        /**
         * show_interests true and an empty interests section are what put the entry point on the
         * home.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":true,"sections":[
                {"id":3,"name":"For your interests","type":"interests","items":[]}]},
            "interests":{"count":0,"data":[{"id":1,"name":"Posture","is_selected":false},
                {"id":2,"name":"Stress","is_selected":false},{"id":3,"name":"Sleep","is_selected":false}]}}"""
    }
}
