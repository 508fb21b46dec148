package com.talratix.guarda

import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * A member who stopped a Move enrollment at the trainer step opens the enrollment link: the enrollment resumes
 * there and shows the trainers the server offers.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerTest {

    @Test
    fun aKeptMoveEnrollmentResumesOnTheTrainerList() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER_RITA]"""
            )

            assertTrue(driver.waitForText("Helps you move without pain."))
            assertTrue(driver.activity is EnrollmentActivity)
            assertTrue(driver.visibleText().any { it.contains("Rita Costa") })
        }
    }
}
