/*
 * Seeds a series with one unliked episode, then opens it and taps Like. The test checks that the
 * card's label switches and polls the stub until the episode is stored as liked.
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
 * A member likes an episode on its series' screen (POST v2/academy/series/{id}/episodes/{id}/like): the card shows the
 * like and the backend keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyLikeTest {

    @Test
    fun anEpisodeLikedOnItsSeriesScreenIsKept() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Healthy back"))
            driver.tap("Healthy back")
            assertTrue(driver.waitForText("Sit up straight"))
            // The series' only episode is the one liked, so there is a single Like to tap.
            driver.tap("Like")
            // The label switching to Unlike shows the screen took the like, before the backend is
            // checked.
            assertTrue(driver.waitForText("Unlike"))

            // Reads the liked flag of episode 111, the first and only episode in the stub's state.
            fun liked() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonArray("episodes")[0].asJsonObject["liked"].asBoolean
            // At most 50 waits of 100; left only drops while the stub still has liked false.
            var left = 50
            while (!liked() && left-- > 0) driver.waitFor(100)
            // Asserted after the loop, so running out of waits fails here.
            assertTrue(liked())
        }
    }

    private companion object {
        /**
         * Episode 111 starts with liked false, so true can only come from the app's request.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":1,"name":"Series for you","type":"normal","items":[{"id":11,"title":"Healthy back","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "series":[{"id":11,"title":"Healthy back","description":"","preview_video":{},"preview_duration":30,
                "recent_added":false,"sort_order":1,"has_new_episodes":false,"active":1,"episodes":[
                {"id":111,"title":"Sit up straight","description":"","thumbnail":"","duration":120,"active":1,"is_new":false,
                 "liked":false,"video_id":"v111","watched":false,"duration_viewed":0}]}]}"""
    }
}
