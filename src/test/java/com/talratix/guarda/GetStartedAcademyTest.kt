/*
 * Seeds a stub backend with a member, an academy catalogue and a home feed, then drives the app
 * through login and a tap on the feed's card. The catalogue and the feed must agree: the feed's
 * episode_id 111 and series_id 11 name the one episode the catalogue holds, and that episode's hls
 * link is the clip URL. Two bounded polls follow, first for the player activity and then for a
 * PlayerView with a media item. Finally the item's URI is compared with the clip.
 */
package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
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
 * Ana's home feed (GET v5/homepage, kept with POST /stub/home) holds a get-started academy episode: its card, tapped,
 * keeps the episode as the academy's pending deeplink and selects the academy tab, which opens the episode in
 * AcademyFullscreenPlayerActivity, which plays its clip (GET v2/prevention/episodes/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class GetStartedAcademyTest {

    @Test
    fun theGetStartedAcademyCardOpensItsEpisodeInTheAcademy() {
        // use closes the backend when the block ends, whether the assertions pass or throw.
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt","active_tabs":["home","academy"]}""")
            // Kept in a value because it is both seeded as the episode's hls source and expected
            // back as the player's URI.
            val clip = backend.baseUrl() + "stub/clips/posture.wav?seconds=2"
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post("""{"email":"ana@example.test",
                "home":{"tags":[],"show_interests":false,"sections":[]},"interests":{"count":0,"data":[]},
                "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
                "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
                {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":2,"active":1,"is_new":false,
                 "liked":false,"video_id":"v111","metadata":{"iframe":"","own":{"hls":"$clip"}},"watched":false,
                 "duration_viewed":0}]}]}""".toRequestBody()))
            // The response is closed at once, since only the seeding matters here.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post("""{"email":"ana@example.test","sections":
                {"get_started":{"title":"Get started","subtitle":"Your first steps","academy_video":{"title":"Your first lesson",
                "subtitle":"Sit up straight","episode_id":111,"series_id":11,"image_url":"https://example.test/e.png",
                "is_watched":false}}}}""".toRequestBody()).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Your first lesson"))
            driver.tap("Your first lesson")

            var left = 100
            // Polls at most 100 times at 100 ms each: left-- compares before it decrements, so the
            // loop ends once 100 waits are spent or once the activity is shown.
            while (driver.activity !is AcademyFullscreenPlayerActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is AcademyFullscreenPlayerActivity)
            var player: PlayerView? = null
            left = 100
            // The player view may appear before its media item is set, so the tree is searched
            // again on each pass until the item is there.
            while (player?.player?.currentMediaItem == null && left-- > 0) {
                driver.waitFor(100)
                player = playerViews(driver.activity.window.decorView).firstOrNull()
            }
            assertEquals(clip, player!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    /**
     * Depth-first walk of the view tree in child order; a PlayerView is returned without looking
     * inside it, and a view that is neither a PlayerView nor a ViewGroup yields an empty list.
     */
    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
