package com.talratix.guarda

import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * A Move member opens her week's workout from her Move home and marks it a favourite on its preview
 * (POST move/v1/session-favorites): the backend keeps it with the workout's name; a second tap takes it off
 * again (DELETE move/v1/session-favorites/{key}).
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteSessionTest {

    @Test
    fun aMoveMemberMarksHerWorkoutAFavouriteAndTakesItOff() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout()
            val kept = {
                OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/session-favorites?email=mo@example.test").build())
                    .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonArray }
            }
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")
            assertTrue(driver.waitForText("Start workout"))
            assertTrue(driver.activity is WorkoutPreviewActivity)

            driver.tap("Favourite")
            var left = 100
            while (kept().size() == 0 && left-- > 0) driver.waitFor(100)
            val favorite = kept().single().asJsonObject
            assertEquals("morning_flow", favorite.get("key").asString)
            assertEquals("Morning flow", favorite.get("name").asString)

            driver.tap("Favourite")
            left = 100
            while (kept().size() > 0 && left-- > 0) driver.waitFor(100)
            assertEquals(0, kept().size())
        }
    }
}
