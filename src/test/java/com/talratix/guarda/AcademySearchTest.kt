/*
 * Two Robolectric tests walk the academy search against a StubBackend. Each one points the member
 * preferences at the stub and registers a member whose only tab is the academy. It then posts the
 * academy content the stub will serve, and only after that does AppDriver start and log in. The
 * first test taps a popular search and opens the series it finds. The second narrows a typed
 * search with a type tag, catches the intent that opens the shorts player, lets that player run,
 * and polls the stub until it keeps the short as watched.
 */
package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.preferences2.MemberPreferences
import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The academy tab's search button opens the academy search: it lists the popular searches (GET
 * v1/academy/search-suggestions); one tapped is searched (GET v3/academy/search) and a series found opens with its episodes.
 */
@RunWith(RobolectricTestRunner::class)
class AcademySearchTest {

    @Test
    fun aPopularSearchFindsASeriesThatOpensWithItsEpisodes() {
        // use closes the stub once the block ends, whether the assertions pass or throw.
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // "Series for you" is the home section's name in ACADEMY, so seeing it means the
            // academy home has loaded.
            assertTrue(driver.waitForText("Series for you"))
            driver.tap("Search")
            assertTrue(driver.waitForText("Top searches"))
            // "posture" is the text of the only suggestion, so the tap runs a search for it.
            driver.tap("posture")
            assertTrue(driver.waitForText("Posture at the desk"))
            // "Breathe out" shows on the home and is also in the stub's search list. Its absence
            // means the results match the query and the home is gone.
            assertFalse(driver.visibleText().any { it.contains("Breathe out") })
            driver.tap("Posture at the desk")
            // "Raise the screen" is the only episode of series 21.
            assertTrue(driver.waitForText("Raise the screen"))
        }
    }

    companion object {
        /**
         * Not private, because AcademySearchTypeTest posts it too. The short Desk stretch (id 23)
         * carries series_id 21, and only series 21 has episodes in "series".
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":1,"name":"Series for you","type":"normal","items":[{"id":22,"title":"Breathe out","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "suggestions":[{"id":"1","text":"posture"}],
            "search":[{"id":21,"title":"Posture at the desk","type":"series","preview_video":"","description":"",
                "episode_count":1,"score":1.0,"duration":60},{"id":22,"title":"Breathe out","type":"series",
                "preview_video":"","description":"","episode_count":1,"score":1.0,"duration":60},{"id":23,"title":"Desk stretch",
                "type":"shorts","preview_video":"","description":"","episode_count":0,"score":1.0,"duration":30,"series_id":21}],
            "series":[{"id":21,"title":"Posture at the desk","description":"","preview_video":{},"preview_duration":30,
                "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
                {"id":211,"title":"Raise the screen","description":"","thumbnail":"","duration":60,"active":1,"is_new":false,
                 "liked":false,"video_id":"v211","watched":false,"duration_viewed":0}]}]}"""
    }
}

/**
 * A type tag of the academy search searches that type alone; a short found opens in the shorts player
 * (AcademyFullscreenShortsPlayerActivity), which plays the short the backend answers (GET v1/academy/shorts/{id}) to its
 * end; the short is kept watched, with its watched time (POST v1/academy/shorts/{id}/watch and watched-time).
 */
@RunWith(RobolectricTestRunner::class)
class AcademySearchTypeTest {

    /**
     * The test relies on the stub keeping the search content from ACADEMY while the shorts are
     * posted beside it.
     */
    @Test
    fun aTypeTagKeepsTheResultsOfItsTypeAndAShortFoundOpensInThePlayer() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(AcademySearchTest.ACADEMY.toRequestBody()))
            // seconds=2 asks the stub for a two-second clip, which matches the short's duration of
            // 2 and the watched time asserted at the end.
            val clip = backend.baseUrl() + "stub/clips/desk.wav?seconds=2"
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post("""{"email":"ana@example.test","shorts":[
                {"id":23,"title":"Desk stretch","description":"","thumbnail":"","duration":2,"active":1,"is_new":false,
                 "liked":false,"video_id":"v23","metadata":{"iframe":"","own":{"hls":"$clip"}}}]}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Series for you"))
            driver.tap("Search")
            driver.type("Search the academy", "desk")
            assertTrue(driver.waitForText("Posture at the desk"))
            assertTrue(driver.waitForText("Desk stretch"))
            driver.tap("Shorts")
            assertTrue(driver.waitForText("Desk stretch"))
            assertFalse(driver.visibleText().any { it.contains("Posture at the desk") })
            // settle = false lets no time pass, so follow() does not open the started intent
            // before waitForStartedIntent peeks at it.
            driver.tap("Desk stretch", settle = false)
            val player = driver.waitForStartedIntent()
            assertEquals("guarda://academy-fullscreen-shorts", player?.data.toString())
            // -1 is only the fallback when the extra is missing. 23 is Desk stretch's id.
            assertEquals(23, player?.getIntExtra("selectedVideoId", -1))

            // The first of the stub's kept shorts for the member, which is Desk stretch, the only
            // one posted.
            fun short() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonArray("shorts")[0].asJsonObject
            var view: PlayerView? = null
            var left = 300
            // At most 300 rounds of 100 ms. Each waitFor also runs follow(), which opens the
            // peeked player intent, and the loop ends once the stub holds both fields.
            while (!(short().has("watched") && short().has("duration_viewed")) && left-- > 0) {
                driver.waitFor(100)
                // The first PlayerView found is kept, so the tree is searched only until one
                // appears. view!! below fails if the player never showed.
                if (driver.activity is AcademyFullscreenShortsPlayerActivity) view = view ?: playerViews(driver.activity.window.decorView).firstOrNull()
            }
            assertEquals(clip, view!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(short()["watched"].asBoolean)
            assertEquals(2, short()["duration_viewed"].asInt)
        }
    }

    /**
     * Depth-first search of the view tree. A view that is neither a PlayerView nor a ViewGroup
     * adds nothing, through orEmpty.
     */
    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
