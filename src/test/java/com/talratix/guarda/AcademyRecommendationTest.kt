/*
 * Seeds a home with one recommendation card naming episode 112 of series 11, where each of the two
 * episodes has its own one-second clip. Tapping the card should open the fullscreen player. The
 * test polls the stub until the second episode is watched, then checks that the first was not.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The academy home's recommendation card (a section of type recommendation, an episode of a series): tapped, it opens
 * the series in the fullscreen player at that episode, the second, which is reported watched.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyRecommendationTest {

    @Test
    fun theRecommendedEpisodeOpensInTheFullscreenPlayer() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            // One-second clip for episode 112; episode 111's clip is made from this URL by
            // swapping legs for sit, so the two links differ.
            val clip = backend.baseUrl() + "stub/clips/legs.wav?seconds=1"
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(academy(clip).toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Lift with your legs today"))
            driver.tap("Lift with your legs today")

            // Returns the episode at the given index in the stub's state: 0 is 111 and 1 is 112.
            fun episode(index: Int) = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonArray("episodes")[index].asJsonObject
            // At most 300 waits of 100 for episode 112 to be reported watched.
            var left = 300
            while (!episode(1)["watched"].asBoolean && left-- > 0) driver.waitFor(100)
            // The fullscreen player must still be the current activity after the episode is
            // reported.
            assertTrue(driver.activity is AcademyFullscreenPlayerActivity)
            assertTrue(episode(1)["watched"].asBoolean)
            // Episode 111 staying unwatched shows the player started at the recommended episode,
            // not at the start of the series.
            assertTrue(!episode(0)["watched"].asBoolean)
        }
    }

    /**
     * The recommendation item's id 112 and series_id 11 point at the second episode of the seeded
     * series.
     */
    private fun academy(clip: String) = """{"email":"ana@example.test",
        "home":{"tags":[],"show_interests":false,"sections":[
            {"id":3,"name":"Your learning moment","type":"recommendation","items":[{"id":112,
             "title":"Lift with your legs today","description":"","recommendation_type":"episode","series_id":11}]}]},
        "interests":{"count":0,"data":[]},
        "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
            "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
            {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":1,"active":1,"is_new":false,
             "liked":false,"video_id":"v111","metadata":{"iframe":"","own":{"hls":"${clip.replace("legs", "sit")}"}},
             "watched":false,"duration_viewed":0},
            {"id":112,"title":"Lift with your legs","description":"","thumbnail":"","duration":1,"active":1,"is_new":false,
             "liked":false,"video_id":"v112","metadata":{"iframe":"","own":{"hls":"$clip"}},"watched":false,
             "duration_viewed":0}]}]}"""
}
