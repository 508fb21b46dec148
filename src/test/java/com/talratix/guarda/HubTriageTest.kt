/*
 * One test seeds a hub with show_triage true and a triage_url, then taps the triage button. It
 * checks that the app sends an ACTION_VIEW intent for exactly that URL, and that the stub counted
 * one triage request.
 */
package com.talratix.guarda

import android.content.Intent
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
 * The hub tab's triage button (a hub with show_triage): the triage helper asked of the backend (POST v1/triage)
 * and its page opened where the system opens links.
 */
@RunWith(RobolectricTestRunner::class)
class HubTriageTest {

    @Test
    fun theTriageButtonOpensTheHelpersPage() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["hub"]}""")
            // triage_url sits beside the hub object, at the top level of the seed; it is the page
            // the triage request is expected to return.
            call(Request.Builder().url(backend.baseUrl() + "stub/hub").post(
                """{"email":"ana@example.test","triage_url":"https://triage.example.test/start","hub":{
                   "show_triage":true,"programs":[{"id":"1","unit":"dpt","title_text":"Back and joint care",
                   "eligibility":true,"ongoing":true,"status":"ONGOING"}]}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Find the right program", 30_000))
            // The tap is made with settle = false because it leads to an intent for the system
            // rather than a screen the test waits on.
            driver.tap("Find the right program", settle = false)
            // The result may be null, so the checks below use safe calls.
            val page = driver.waitForStartedIntent()
            assertEquals(Intent.ACTION_VIEW, page?.action)
            assertEquals("https://triage.example.test/start", page?.data.toString())
            // A count of exactly 1 shows that one tap makes a single POST v1/triage.
            assertEquals(1, call(Request.Builder().url(backend.baseUrl() + "stub/hub?email=ana@example.test"))
                .get("triage_requests").asInt)
        }
    }
}
