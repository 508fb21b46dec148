/*
 * Plays one episode end to end and checks what the backend recorded. The stub serves a two-second
 * clip, and the episode's own hls link points at it. The test opens the series and its episode,
 * then polls the stub until the episode is marked watched. While polling it grabs the Media3
 * PlayerView from the fullscreen activity's view tree. It then asserts the clip URL the player
 * loaded and the watched time the app reported.
 */
package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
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
 * A member opens an episode of a series from the academy tab: AcademyFullscreenPlayerActivity plays its clip (two
 * seconds the stub serves) in the Media3 player to its end, and the episode is reported watched with its watched time
 * (POST v2/academy/series/{id}/episodes/{id}/watch and watched-time).
 */
@RunWith(RobolectricTestRunner::class)
class AcademyEpisodePlayerTest {

    @Test
    fun anEpisodePlaysFullscreenAndIsReportedWatched() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            // The seconds=2 query sets the clip length that the later check of duration_viewed
            // expects.
            val clip = backend.baseUrl() + "stub/clips/posture.wav?seconds=2"
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(academy(clip).toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Healthy back"))
            driver.tap("Healthy back")
            assertTrue(driver.waitForText("Sit up straight"))
            driver.tap("Sit up straight")

            // Fetches the stub's stored state for the member and returns episode 111, the only one
            // seeded.
            fun episode() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonArray("episodes")[0].asJsonObject
            // Bounded at 300 waits of 100; left only drops while the exit condition has not yet
            // been met.
            var player: PlayerView? = null
            var left = 300
            // Each check fetches the stub state again, so the loop waits on what the backend has
            // stored, not on what the screen shows.
            while (!(episode()["watched"].asBoolean && episode().has("duration_viewed")) && left-- > 0) {
                driver.waitFor(100)
                if (driver.activity is AcademyFullscreenPlayerActivity) {
                    // Keeps the first PlayerView found while the fullscreen activity is current,
                    // so it survives that activity closing later. The !! below fails the test if
                    // the activity was never seen.
                    player = player ?: playerViews(driver.activity.window.decorView).firstOrNull()
                }
            }
            // The player's current media item must be the seeded clip URL, which shows the app
            // played the episode's own hls link.
            assertEquals(clip, player!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(episode()["watched"].asBoolean)
            // The reported watched time equals the clip's 2 seconds, not the 0 it was seeded with.
            assertEquals(2, episode()["duration_viewed"].asInt)
        }
    }

    /**
     * Depth-first search of the view tree: a PlayerView is returned without looking inside it, a
     * ViewGroup yields the matches of all its children in order, and any other view yields an
     * empty list.
     */
    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()

    /**
     * Builds the seeded state with one series holding one two-second episode whose own hls link is
     * the given clip.
     */
    private fun academy(clip: String) = """{"email":"ana@example.test",
        "home":{"tags":[],"show_interests":false,"sections":[
            {"id":1,"name":"Series for you","type":"normal","items":[{"id":11,"title":"Healthy back","description":""}]}]},
        "interests":{"count":0,"data":[]},
        "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
            "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
            {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":2,"active":1,"is_new":false,
             "liked":false,"video_id":"v111","metadata":{"iframe":"","own":{"hls":"$clip"}},"watched":false,
             "duration_viewed":0}]}]}"""
}
