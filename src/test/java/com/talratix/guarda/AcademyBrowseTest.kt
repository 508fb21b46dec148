/*
 * Drives the whole app through an academy browse after seeding one member and one academy state in
 * the stub backend. The walk goes from the academy home to the favourites, back to all topics,
 * into the Posture topic and then into the Healthy back series. Each step taps by visible text and
 * waits for text that only the expected screen can show.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose only tab is the academy logs in: the academy tab loads the academy home (GET v3/academy/home) and
 * shows its sections; the favourites list what the member liked (GET v3/academy/liked/); a topic shows its content (GET v1/academy/topics/{id}), where a series opens with its episodes (GET v2/prevention/series/{id}).
 */
@RunWith(RobolectricTestRunner::class)
class AcademyBrowseTest {

    @Test
    fun theAcademyTabShowsTheSectionsOfTheAcademyHome() {
        // use closes the stub when the block ends, even if an assertion throws.
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            // Seeds this member's academy state: the home sections, her interests, topic 5's
            // content and series 11 with its two episodes.
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            // Starts the app only after the stub is seeded, so the first academy load already sees
            // this data.
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText("Series for you"))
            // Only episode 112, "Lift with your legs", has liked true, so its title proves the
            // favourites came from the liked data.
            driver.tap("Favorites")
            assertTrue(driver.waitForText("Lift with your legs"))
            // Goes back from the favourites to the full academy before the Posture topic is
            // picked.
            driver.tap("All")
            driver.tap("Posture")
            assertTrue(driver.waitForText("Desk posture basics"))
            // Healthy back appears in topic 5 as type series, so tapping it opens the series
            // screen with its episodes.
            driver.tap("Healthy back")
            assertTrue(driver.waitForText("Sit up straight"))
            // Matches the episode_count of 2 in the seeded series.
            assertTrue(driver.waitForText("2 episodes"))
        }
    }

    private companion object {
        /**
         * Academy state the stub serves for this member, keyed by the email in its first field.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":["Posture"],"show_interests":false,"sections":[
                {"id":1,"name":"Series for you","type":"normal","items":[
                    {"id":11,"title":"Healthy back","description":"Six short lessons","episode_count":2,"episodes_watched":0}]},
                {"id":2,"name":"All topics","type":"all_topics","items":[{"id":5,"title":"Posture","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "topics":{"5":{"data":[{"id":31,"title":"Desk posture basics","type":"shorts","preview_video":"","description":"",
                "episode_count":0,"score":1.0,"duration":40},{"id":11,"title":"Healthy back","type":"series","preview_video":"",
                "description":"Six short lessons","episode_count":2,"score":0.5,"duration":300}]}},
            "series":[{"id":11,"title":"Healthy back","description":"Six short lessons","preview_video":{},
                "preview_duration":30,"recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
                {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":120,"active":1,"is_new":false,
                 "liked":false,"video_id":"v111","watched":false,"duration_viewed":0},
                {"id":112,"title":"Lift with your legs","description":"","thumbnail":"","duration":180,"active":1,"is_new":false,
                 "liked":true,"video_id":"v112","watched":false,"duration_viewed":0}]}]}"""
    }
}
