package com.talratix.guarda

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.preferences2.MemberPreferences
import com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity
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
 * A member on the home tab opens a CBT lesson as the home's session card does (HomeViewModel.onSessionRatingClicked:
 * the lesson's clip kept, the player's link with the session's arguments): the fullscreen player plays the clip (31 s
 * of silence the stub serves) to its end, reports what was watched and that the session is done (PUT
 * v1/cbt/sessions/{id}/meta and /done), and closes back to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class CbtSessionPlayerTest {

    @Test
    fun aLessonPlayedToItsEndIsReportedWatchedAndDone() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")

            var home: HomeFragment? = null
            var left = 300
            while (home == null && left-- > 0) {
                driver.waitFor(100)
                home = (driver.activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            }
            assertNotNull(home)
            home!!.viewModel.onSessionRatingClicked(backend.baseUrl() + "stub/clips/lesson.wav?seconds=31", "s1", false)
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test")) }
            var playerOpened = false
            left = 600
            while (!kept().toString().let { it.contains("done") && it.contains("duration_viewed") } && left-- > 0) {
                driver.waitFor(100)
                playerOpened = playerOpened || driver.activity is CbtFullscreenPlayerActivity
            }
            assertTrue(playerOpened)
            val session = kept().getAsJsonObject("cbt_sessions").getAsJsonObject("s1")
            assertEquals(31, session.getAsJsonObject("meta").get("duration_viewed").asInt)
            assertTrue(session.get("done").asBoolean)
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
