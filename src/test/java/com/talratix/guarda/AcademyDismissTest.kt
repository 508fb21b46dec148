/*
 * Seeds an academy home whose only section is unfinished content holding one series. The test taps
 * Dismiss on that card, then polls the stub's stored state until the title no longer appears
 * there. Finally it checks that the card is also gone from the screen.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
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
 * A member dismisses a series she left unfinished on the academy tab (POST v1/academy/unfinished-content/dismiss):
 * its card goes and the backend no longer offers it.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyDismissTest {

    @Test
    fun dismissedUnfinishedContentLeavesTheAcademyHome() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Healthy back"))
            // Healthy back is the only card on the home, so this is the only Dismiss there is to
            // tap.
            driver.tap("Dismiss")

            // Reads the stub's whole state for the member and searches its text, so the title
            // appearing anywhere in that state counts as still offered.
            fun offered() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .toString().contains("Healthy back")
            // Postfix decrement checks the old value, so starting at 50 allows at most 50 waits of
            // 100. left only drops while the content is still offered.
            var left = 50
            while (offered() && left-- > 0) driver.waitFor(100)
            // Asserted again after the loop, so running out of waits fails the test here rather
            // than passing silently.
            assertFalse(offered())
            assertFalse(driver.visibleText().any { it.contains("Healthy back") })
        }
    }

    private companion object {
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":2,"name":"Continue watching","type":"unfinished_content","items":[
                    {"id":11,"title":"Healthy back","description":"","media_type":"series","series_id":11,"duration":120,
                     "duration_viewed":30}]}]},
            "interests":{"count":0,"data":[]}}"""
    }
}
