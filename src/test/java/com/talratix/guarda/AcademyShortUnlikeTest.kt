/*
 * One Robolectric test logs a member into the academy against the stub and opens the favourites.
 * It taps Unlike on the only liked short, then polls the stub until the stub no longer keeps the
 * like.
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
 * A short the member liked shows in the academy's favourites (GET v3/academy/liked/); its Unlike takes the like back
 * (POST v1/academy/shorts/{id}/like), which the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyShortUnlikeTest {

    @Test
    fun aShortUnlikedInTheFavouritesIsKept() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Series for you"))
            driver.tap("Favorites")
            assertTrue(driver.waitForText("Neck release"))
            driver.tap("Unlike")

            // Reads the first short the stub keeps for the member. That is Neck release, the only
            // short in ACADEMY.
            fun liked() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonArray("shorts")[0].asJsonObject["liked"].asBoolean
            // Up to 50 rounds of 100 ms, stopping early once the stub reports false. The assertion
            // that follows fails if the like remained.
            var left = 50
            while (liked() && left-- > 0) driver.waitFor(100)
            assertFalse(liked())
        }
    }

    private companion object {
        /**
         * "liked": true is what puts Neck release in the favourites before the tap.
         */
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":1,"name":"Series for you","type":"normal","items":[{"id":11,"title":"Healthy back","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "shorts":[{"id":41,"title":"Neck release","duration":40,"liked":true}]}"""
    }
}
