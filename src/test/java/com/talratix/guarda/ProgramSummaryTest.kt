/*
 * Two tests each register a member with only the profile tab, log in and wait for "Ana Silva", the
 * first and last name joined, as the sign that the tab is shown. The first taps the summary
 * request, then checks the screen, the stub's request count and that Close returns to the
 * dashboard. The second closes the stub backend before the tap, so the request has nowhere to go.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.profile.ui.programsummary.ProgramSummaryActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The profile tab's program summary request asks the backend for it (POST v1/profile/generate-summary)
 * and opens the program summary screen, whose Close leads back to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramSummaryTest {

    @Test
    fun theRequestedSummaryIsAskedForAndAnnounced() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The environment URL is set before the driver starts, so the login and the summary
            // request both go to this stub.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.profile_request_program_summary))
            assertTrue(driver.waitForText(app.getString(R.string.program_summary_title)))
            assertTrue(driver.activity is ProgramSummaryActivity)
            // The stub counts the requests it took for this e-mail, and exactly 1 means that one
            // tap sent exactly one request.
            val sent = Request.Builder().url(backend.baseUrl() + "stub/program-summary?email=ana@example.test")
            assertEquals(1, call(sent).get("requests").asInt)

            // Close must lead back to DashboardActivity, where the member's name shows again.
            driver.tap(app.getString(R.string.program_summary_close))
            assertTrue(driver.waitForText("Ana Silva"))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}

/** A program summary request the backend cannot take (the connection lost): the tab stays and shows the error toast. */
@RunWith(RobolectricTestRunner::class)
class ProgramSummaryErrorTest {

    @Test
    fun aRequestThatCannotBeSentShowsTheErrorToastOnTheTab() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            // The backend is closed only after the login has succeeded, so the login is unaffected
            // and only the summary request fails.
            backend.close()
            driver.tap(app.getString(R.string.profile_request_program_summary))
            // The error text together with DashboardActivity shows that the tab stayed and that no
            // summary screen opened.
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_description)))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
