/*
 * Runs the app under Robolectric against a local stub backend: resumeEnrollment stores Ana's
 * enrollment at the bloom vaginal_anatomy step and opens it, the test picks an option, and the
 * stub's kept answer is read back.
 */
package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** An enrollment resumed at the pelvic (vaginal) anatomy step: the picked answer is saved and the next step opens. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentPelvicAnatomyTest {

    @Test
    fun thePickedAnatomyIsSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"vaginal_anatomy","type":"bloom"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"vaginal_anatomy","type":"bloom","configs":{"vaginal_anatomy":{"required":true,
                "options":[{"value":"yes","label":"Yes"},{"value":"no","label":"No"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            // The step's configs give no such heading, so this title comes from the app itself.
            assertTrue(driver.waitForText("Pelvic anatomy"))

            driver.tap("Yes")
            driver.tap("Continue")

            // Rita Costa comes only from the trainers list of the trainer_selection step that
            // follows, so her name proves the enrollment moved on.
            assertTrue(driver.waitForText("Rita Costa"))
            // The option's value, not its label, is what gets sent.
            assertEquals("yes", backend.keptAnswer("vaginal_anatomy")!!.get("vaginal_anatomy").asString)
        }
    }
}
