package com.talratix.guarda

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cbt.ui.CbtFullscreenPlayerViewModel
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
            val (driver, home) = homeTab(backend)
            home.viewModel.onSessionRatingClicked(backend.baseUrl() + "stub/clips/lesson.wav?seconds=31", "s1", false)
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test")) }
            var playerOpened = false
            var left = 600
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

/** A lesson left from its close button's sheet before 30 seconds closes with nothing reported. */
@RunWith(RobolectricTestRunner::class)
class CbtSessionLeftTest {

    @Test
    fun aLessonLeftBeforeThirtySecondsIsNotReported() {
        StubBackend.start(0).use { backend ->
            val (driver, home) = homeTab(backend)
            home.viewModel.onSessionRatingClicked(backend.baseUrl() + "stub/clips/lesson.wav?seconds=60", "s1", false)
            var left = 100
            while (driver.activity !is CbtFullscreenPlayerActivity && left-- > 0) driver.waitFor(100)
            ViewModelProvider(driver.activity as CbtFullscreenPlayerActivity)[CbtFullscreenPlayerViewModel::class.java].showBottomSheet()
            val leave = RuntimeEnvironment.getApplication().getString(R.string.leave_session_confirm)
            assertTrue(driver.waitForText(leave))
            driver.tap(leave)
            left = 50
            while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is DashboardActivity)
            driver.waitFor(1000)
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/mind?email=mia@example.test"))
            assertTrue(kept.getAsJsonObject("cbt_sessions")?.has("s1") != true)
        }
    }
}

/** Mia, logged in, on her dashboard's home tab. */
private fun homeTab(backend: StubBackend): Pair<AppDriver, HomeFragment> {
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
    return driver to home!!
}
