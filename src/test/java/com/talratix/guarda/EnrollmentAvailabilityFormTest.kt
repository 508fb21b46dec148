/*
 * Resumes an enrollment through resumeEnrollment at its availability form, after a trainer step
 * already answered with trainer 7. The form spec has one page, p1, with one required radio
 * question, q1. The test picks an option, goes on, and checks that the stub kept the option's key
 * under answers.p1.q1 and that the enrollment's next step is now enrollment_finished.
 */
package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An enrollment resumed at its availability form (availability_forms), after the trainer step: the form shows; the
 * answered form is saved and the enrollment goes on to the step after it.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentAvailabilityFormTest {

    @Test
    fun theAnsweredAvailabilityFormIsSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"availability_forms","type":"move"},"trainers":[$TRAINER_RITA],
                "answers":{"trainer_selection":{"data":{"trainer_id":7}}},
                "steps":[{"key":"trainer_selection","type":"move"},{"key":"availability_forms","type":"move",
                "data":{"answers":{}},"configs":{"spec":{"key":"availability","description":null,"active":true,
                "pages":[{"key":"p1","description":null,"title":"Your availability","subtitle":"","tip":null,"context":"",
                "questions":[{"key":"q1","type":"radio","required":true,"copy":"When can Rita call you?",
                "options":[{"key":"morning","description":"Mornings","value":"1"},
                {"key":"evening","description":"Evenings","value":"2"}]}]}]}}},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )
            // The question shows the spec's copy text as written.
            assertTrue(driver.waitForText("When can Rita call you?"))

            // The option tapped by its description "Evenings" is kept as its key "evening", not as
            // its value "2", as checked below.
            driver.tap("Evenings")
            driver.tap("Next")
            // "You are all set" is the summary title of the enrollment_finished step, so seeing it
            // shows that the step after the form opened.
            assertTrue(driver.waitForText("You are all set"))
            assertEquals("evening", backend.keptAnswer("availability_forms")!!.getAsJsonObject("answers")
                .getAsJsonObject("p1").get("q1").asString)
            // keptEnrollment gives the stub's enrollment after the save; its next_step has moved
            // past availability_forms.
            assertEquals("enrollment_finished", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}
