package com.talratix.guarda

import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * A member who stopped a Move enrollment at the trainer step opens the enrollment link: the enrollment resumes
 * there and shows the trainers the server offers; the picked trainer is saved, her video opens, and skipping it
 * goes on to the next step, the summary.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerTest {

    @Test
    fun aKeptMoveEnrollmentResumesOnTheTrainerListAndGoesOnPastTheVideo() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"trainer_selection","type":"move"},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )

            assertTrue(driver.waitForText("Helps you move without pain."))
            assertTrue(driver.activity is EnrollmentActivity)
            assertTrue(driver.visibleText().any { it.contains("Rita Costa") })

            driver.tap("Train with Rita Costa")
            assertTrue(driver.waitForText("Skip"))
            assertEquals(7, backend.keptAnswer("trainer_selection")!!.get("trainer_id").asInt)

            driver.tap("Skip")
            assertTrue(driver.waitForText("You are all set"))
        }
    }
}

/**
 * A trainer pick the backend does not take (the enrollment it was loaded from is no longer kept: 404) shows the
 * enrollment's error toast, and the trainer step stays (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerErrorTest {

    @Test
    fun aPickTheBackendDoesNotTakeShowsTheErrorAndTheStepStays() {
        StubBackend.start(0).use { backend ->
            val enrollment = """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"trainer_selection","type":"move"}]"""
            val driver = AppDriver(null).resumeEnrollment(backend, enrollment)
            assertTrue(driver.waitForText("Helps you move without pain."))
            // Meanwhile the backend replaced her enrollment with a new one (another uuid).
            call(Request.Builder().url(backend.baseUrl() + "stub/enrollment")
                .post("""{"email":"ana@example.test","unit":"move",$enrollment}""".toRequestBody()))

            driver.tap("Train with Rita Costa")

            assertTrue(driver.waitForText("Something went wrong. Please try again."))
            assertFalse(driver.waitForText("Skip", 1000))
            assertTrue(driver.activity is EnrollmentActivity)
            assertNull(backend.keptAnswer("trainer_selection"))
        }
    }
}
