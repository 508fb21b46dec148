package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * A DPT enrollment resumed at the demographics step with its consents: the consent the step asks for shows with its
 * link's text in place, and the consent she checks is saved with her answers (legal) as the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EnrollmentDemographicsConsentsTest {

    @Test
    fun theCheckedConsentIsSavedWithTheAnswers() {
        // unit = "dpt" resumes the enrollment for a DPT member, the same unit as the step's type.
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"demographics_with_pregnancy_details_and_consents","type":"dpt"},
                "trainers":[$TRAINER_RITA],"steps":[{"key":"demographics_with_pregnancy_details_and_consents",
                "type":"dpt","configs":{"properties":{"step_questions":{"gender":{"enabled":true},
                "wheel_consent":{"enabled":true}}},"gender":{"required":true,"title":"Gender",
                "options":[{"value":"female","label":"Female"}]},"wheel_consent":{"key":"wheel_terms","required":true,
                "links":[{"key":"terms","value":"https://example.test/terms","text":"the program terms",
                "placeholder":"{terms}"}],"text_translated":"I accept {terms}"}}},
                {"key":"trainer_selection","type":"trainer_selection"}]""",
                unit = "dpt",
            )
            // The {terms} placeholder in text_translated is replaced by the link's text, so the
            // whole sentence must be found as one text.
            assertTrue(driver.waitForText("I accept the program terms"))

            driver.tap("Gender")
            driver.tap("Female")
            // Confirm closes the gender sheet; the consent is then checked on the form itself.
            driver.tap("Confirm")
            driver.tap("I accept the program terms")
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val kept = backend.keptAnswer("demographics_with_pregnancy_details_and_consents")!!
            assertEquals("female", kept.get("gender").asString)
            // The consent is kept under legal by its key wheel_terms, not by the question's name
            // wheel_consent.
            assertTrue(kept.getAsJsonObject("legal").get("wheel_terms").asBoolean)
        }
    }
}
