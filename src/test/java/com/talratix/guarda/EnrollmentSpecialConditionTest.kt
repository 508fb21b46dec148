/*
 * Stores a special_condition step with two options and checks the enrollment screen's state once
 * the step shows. It then picks one option and reads back the answer the stub keeps.
 */
package com.talratix.guarda

import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** An enrollment resumed at the special-condition step: the picked condition is saved and the next step opens. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentSpecialConditionTest {

    @Test
    fun thePickedSpecialConditionIsSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"special_condition","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"special_condition","type":"move","configs":{"special_conditions":{"options":[
                {"key":"pregnancy","label":"I am pregnant"},{"key":"none","label":"None of these"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("I am pregnant"))
            // Reads the EnrollmentActivity view model's state directly; on this step
            // isToShowElevation must be true.
            assertTrue((driver.activity as EnrollmentActivity).viewModel.state.value.isToShowElevation)

            // The option is tapped by its label, and its key "none" is what the stub keeps.
            driver.tap("None of these")
            driver.tap("Continue")

            // Rita Costa shows only on the following trainer_selection step.
            assertTrue(driver.waitForText("Rita Costa"))
            assertEquals("none", backend.keptAnswer("special_condition")!!.get("special_condition").asString)
        }
    }
}
