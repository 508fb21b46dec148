package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An enrollment resumed at the onboarding call slot step: the stub's slot shows; going on with no slot picked keeps
 * the step (the calendar's missing-time error) and books nothing; the picked slot is booked and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentScheduleSlotTest {

    @Test
    fun aSlotIsRequiredThenThePickedOneIsBookedAndTheNextStepOpens() {
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start = Date(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L)
        val startText = utc.format(start)
        val endText = utc.format(Date(start.time + 30 * 60 * 1000L))
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"slot_selection","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"slot_selection","type":"move","configs":{"slots":{"timezone":"UTC",
                "options":[{"start":"$startText","end":"$endText"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            val slotText = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(utc.parse(startText)!!)
            assertTrue(driver.waitForText(slotText))

            driver.tap("Next")
            assertTrue(driver.waitForText("Choose a time for the pickup."))
            assertNull(backend.keptAnswer("slot_selection"))

            driver.tap(slotText)
            driver.tap("Next")
            assertTrue(driver.waitForText("Rita Costa"))
            assertEquals(startText, backend.keptAnswer("slot_selection")!!.getAsJsonObject("slot").get("start").asString)
        }
    }
}
