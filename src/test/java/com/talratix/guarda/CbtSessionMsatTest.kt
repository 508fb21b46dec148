/*
 * Logs a member in, finds the home tab's HomeFragment and calls its view model directly with a
 * clip URL the stub serves (seconds=31), "7" and true, then rates the session while polling the
 * stub's mind data for kept feedbacks.
 */
package com.talratix.guarda

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.preferences2.MemberPreferences
import com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity
import com.talratix.guarda.dashboard.home.ui.HomeFragment
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member plays an upcoming CBT session to its end from the home tab (HomeViewModel.onSessionRatingClicked): the
 * player's result opens the session's rating (CbtSessionMsatActivity). Submitting without a rating sends nothing and
 * keeps the screen; a rating with a comment is sent as the session's feedback (POST v2/feedbacks, type msat_cbt),
 * and the screen closes back to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class CbtSessionMsatTest {

    @Test
    fun aPlayedSessionIsRatedAndTheRatingSent() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")

            // The HomeFragment sits among the NavHostFragment's child fragments and may not exist
            // yet, so it is looked for every 100 ms, up to 300 times (about 30 s).
            var home: HomeFragment? = null
            var left = 300
            while (home == null && left-- > 0) {
                driver.waitFor(100)
                home = (driver.activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            }
            assertNotNull(home)
            home!!.viewModel.onSessionRatingClicked(backend.baseUrl() + "stub/clips/lesson.wav?seconds=31", "7", true)
            // The clip plays to its end before the rating opens, so this wait allows 600 tries,
            // about 60 s.
            left = 600
            while (driver.activity !is CbtSessionMsatActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.waitForText("How was this session?"))
            // Each call reads the stub's kept state anew, so counts taken before and after a tap
            // can be compared.
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test")) }

            // With no rating chosen, Submit leaves the screen open, and zero kept feedbacks shows
            // nothing reached the stub.
            driver.tap("Submit")
            assertTrue(driver.activity is CbtSessionMsatActivity)
            assertEquals(0, kept().getAsJsonArray("feedbacks").size())

            driver.tap("cbt_session_msat_feedback_rating4")
            driver.type("Your comments", "Calmer than before")
            driver.tap("Submit")
            left = 100
            // The send may land after the tap returns, so the stub is polled until a feedback
            // arrives, up to 100 tries of 100 ms; single() then also fails if more than one was
            // kept.
            while (kept().getAsJsonArray("feedbacks").size() == 0 && left-- > 0) driver.waitFor(100)
            val feedback = kept().getAsJsonArray("feedbacks").single().asJsonObject
            assertEquals("msat_cbt", feedback.get("type").asString)
            assertEquals("4", feedback.get("value").asString)
            assertEquals("Calmer than before", feedback.get("free_text").asString)
            // The screen closes after sending, so the dashboard is checked only after a second has
            // passed.
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
