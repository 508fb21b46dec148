/*
 * Resumes an enrollment at the call_preference step, whose config makes the choice required and
 * offers two options. Continue with nothing picked must show the required error and leave the stub
 * with no answer. After "In the evening" is picked, "evening" must be kept under call_preference
 * and the trainer step, which lists Rita Costa, must open.
 */
package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An enrollment resumed at the call-preference step: continuing with no preference picked keeps the step and sends
 * nothing; the picked preference is saved and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentCallPreferenceTest {

    @Test
    fun theCallPreferenceIsRequiredThenSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"call_preference","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"call_preference","type":"move","configs":{"call_preference":{"required":true,
                "options":[{"value":"morning","label":"In the morning"},{"value":"evening","label":"In the evening"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("In the evening"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("This field is required"))
            // Null means no answer for this step reached the stub after the refused Continue.
            assertNull(backend.keptAnswer("call_preference"))

            driver.tap("In the evening")
            driver.tap("Continue")
            // Rita Costa comes from TRAINER_RITA in the enrollment's trainers and is shown by the
            // trainer_selection step that follows.
            assertTrue(driver.waitForText("Rita Costa"))
            // The label tapped, "In the evening", is kept as its value "evening".
            assertEquals("evening", backend.keptAnswer("call_preference")!!.get("call_preference").asString)
        }
    }
}
