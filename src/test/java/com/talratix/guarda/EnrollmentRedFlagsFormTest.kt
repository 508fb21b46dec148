/*
 * Stores a red_flags_forms step whose spec has one page, p1, with one required radio question, q1,
 * then checks the form's validation and its saved answer through the stub backend.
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
 * An enrollment resumed at its red-flag form (red_flags_forms): Next with the required question unanswered keeps the
 * step and sends nothing; answered, the form is saved and the enrollment goes on to the step after it.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentRedFlagsFormTest {

    @Test
    fun aRequiredAnswerKeepsTheRedFlagFormThenTheAnsweredFormIsSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"red_flags_forms","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"red_flags_forms","type":"move","data":{"answers":{}},"configs":{"spec":{"key":"red_flags",
                "description":null,"active":true,"pages":[{"key":"p1","description":null,"title":"Safety check",
                "subtitle":"","tip":null,"context":"","questions":[{"key":"q1","type":"radio","required":true,
                "copy":"Any chest pain at rest?","options":[{"key":"yes","description":"Yes","value":"1"},
                {"key":"no","description":"No chest pain","value":"0"}]}]}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            // The question copy comes only from the spec, so seeing it means the configs were
            // read.
            assertTrue(driver.waitForText("Any chest pain at rest?"))

            driver.tap("Next")
            assertTrue(driver.waitForText("Please answer this question"))
            // The stub keeps no answer for the step yet, so the rejected Next sent nothing.
            assertNull(backend.keptAnswer("red_flags_forms"))

            // The option is tapped by its description; its key "no" is what gets saved, not its
            // value "0".
            driver.tap("No chest pain")
            driver.tap("Next")
            assertTrue(driver.waitForText("Rita Costa"))
            // Answers are nested first by page key and then by question key, as answers.p1.q1.
            assertEquals("no", backend.keptAnswer("red_flags_forms")!!.getAsJsonObject("answers")
                .getAsJsonObject("p1").get("q1").asString)
            // The stub's own next_step has moved to trainer_selection, not only the screen.
            assertEquals("trainer_selection", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}
