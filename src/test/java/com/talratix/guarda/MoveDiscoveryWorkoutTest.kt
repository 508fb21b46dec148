package com.talratix.guarda

import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.time.LocalDate

/**
 * Mo, whose first tab is discovery, has done nothing of her week yet: the discovery card of her intro activity
 * ("Morning flow") opens its workout's preview (deeplink_2131960285), with the workout's exercises.
 */
@RunWith(RobolectricTestRunner::class)
class MoveDiscoveryWorkoutTest {

    @Test
    fun theIntroActivityCardOpensItsWorkout() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(tabs = """["discovery","profile"]""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")

            assertTrue(driver.waitForText("Squat"))
            assertTrue(driver.activity is WorkoutPreviewActivity)
            assertEquals("screen-2131960285", driver.activity.intent.data!!.host)
        }
    }
}

/**
 * Mo did her intro activity earlier today (the backend keeps its session result, which her week's overview lists):
 * its discovery card, now done, opens that session's result (deeplink_2131960286), the workout and the stars it
 * earned, which the app fetches from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MoveDiscoveryWorkoutResultTest {

    @Test
    fun theDoneIntroActivityCardOpensItsResult() {
        StubBackend.start(0).use { backend ->
            val today = LocalDate.now()
            backend.keepMoveWorkout(weekDay = today.dayOfWeek.name.lowercase(), tabs = """["discovery","profile"]""")
            call(Request.Builder().url(backend.baseUrl() + "stub/history").post(
                """{"email":"mo@example.test","result":{"uuid":"result-1","session_key":"morning_flow","prescription_uuid":"p",
                   "protocol_day":1,"begin_at":"${today}T12:00:00.000Z","ended_at":"${today}T12:05:00.000Z","duration":300,
                   "max_stars":3,"achieved_stars":2}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")

            assertTrue(driver.waitForText("2 of 3 stars"))
            assertTrue(driver.activity is WorkoutResultActivity)
            assertEquals("result-1", driver.activity.intent.data!!.getQueryParameter("workout_id"))
        }
    }
}
