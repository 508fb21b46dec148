/*
 * Holds two academy tests on empty states, each seeding the stub with its own academy data before
 * starting the app and logging in. The first opens a series with an empty episode list and checks
 * that Back returns to the academy home. The second opens the favourites with nothing liked and
 * checks the empty message and its way back.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A series with no episodes (GET v2/prevention/series/{id} answers none): its screen opens the empty episodes list
 * (EmptyEpisodesListFragment), whose Back goes back to the academy past the series screen.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyEmptySeriesTest {

    @Test
    fun aSeriesWithNoEpisodesOpensTheEmptyList() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Healthy back"))
            // Series 11 is seeded with an empty episodes array, which is what sends this tap to
            // the empty list.
            driver.tap("Healthy back")
            assertTrue(driver.waitForText("No episodes yet"))
            // Back must land on the academy home, proven by its section title, rather than on the
            // series screen.
            driver.tap("Back")
            assertTrue(driver.waitForText("Series for you"))
        }
    }

    private companion object {
        /**
         * One normal section points at series 11, whose episodes array is empty.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":1,"name":"Series for you","type":"normal","items":[{"id":11,"title":"Healthy back","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
                "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[]}]}"""
    }
}

/**
 * The favourites with nothing liked (GET v3/academy/liked/ answers none): the Favorites tag says so, and "Explore the
 * academy" goes back to the academy's sections.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyFavoritesEmptyTest {

    /**
     * No episode is liked here and no series is seeded at all, so the favourites have nothing to
     * show.
     */
    @Test
    fun noFavoritesSaysSoAndExploreShowsTheAcademy() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            // Seeds only the home and an empty interests list for this member.
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(
                """{"email":"ana@example.test","home":{"tags":[],"show_interests":false,"sections":[
                   {"id":1,"name":"Series for you","type":"normal","items":[{"id":11,"title":"Healthy back","description":""}]}]},
                   "interests":{"count":0,"data":[]}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Series for you"))
            driver.tap("Favorites")
            // The empty-favourites message must appear in place of the home's content.
            assertTrue(driver.waitForText("You have no favorites yet."))
            // Checks that the home section is hidden while the favourites are shown, not drawn
            // beside them.
            assertFalse(driver.visibleText().any { it.contains("Series for you") })
            // The empty state's button returns to the academy sections.
            driver.tap("Explore the academy")
            assertTrue(driver.waitForText("Series for you"))
        }
    }
}
