/*
 * Resumes an enrollment at condition_selection, a required choice between two conditions, and
 * checks the same required-then-saved path as the other steps. The picked value is kept under
 * selected_condition, not under the step's key. The test also reads the EnrollmentActivity view
 * model's state to check that isToShowElevation is on for this step.
 */
package com.talratix.guarda

import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An enrollment resumed at the condition step: continuing with no condition picked keeps the step and sends
 * nothing; a picked condition is saved and the enrollment goes on to the step after it.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentConditionTest {

    @Test
    fun theConditionIsRequiredThenSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"condition_selection","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"condition_selection","type":"move","configs":{"conditions":{"required":true,
                "options":[{"value":"back","label":"Low back pain"},{"value":"knee","label":"Knee pain"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Knee pain"))
            // The cast expects the resumed enrollment to be shown by EnrollmentActivity; any other
            // activity fails here with a ClassCastException, not with an assertion error.
            assertTrue((driver.activity as EnrollmentActivity).viewModel.state.value.isToShowElevation)

            driver.tap("Continue")
            assertTrue(driver.waitForText("This field is required"))
            // No answer reached the stub after the refused Continue.
            assertNull(backend.keptAnswer("condition_selection"))

            driver.tap("Knee pain")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Rita Costa"))
            // The config key is conditions, but the kept field is selected_condition, holding
            // "knee" for the label "Knee pain".
            assertEquals("knee", backend.keptAnswer("condition_selection")!!.get("selected_condition").asString)
            assertEquals("trainer_selection", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}
