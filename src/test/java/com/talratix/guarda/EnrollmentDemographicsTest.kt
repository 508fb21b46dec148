package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * A DPT enrollment resumed at the demographics step: continuing with its questions unanswered keeps the step and
 * sends nothing; the answers picked in the sheets and on the wheels are saved and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EnrollmentDemographicsTest {

    @Test
    fun theAnswersAreRequiredThenSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"demographics_without_pregnancy_question_and_consents","type":"dpt"},
                "trainers":[$TRAINER_RITA],"steps":[{"key":"demographics_without_pregnancy_question_and_consents",
                "type":"dpt","configs":{"properties":{"step_questions":{"gender":{"enabled":true},
                "race":{"enabled":true},"education":{"enabled":true},"employment_status":{"enabled":true},
                "height":{"enabled":true},"weight":{"enabled":true}}},
                "gender":{"required":true,"title":"Gender","options":[{"value":"female","label":"Female"},
                {"value":"male","label":"Male"}]},"race":{"options":[{"value":"asian","label":"Asian"}]},
                "education":{"options":[{"value":"college","label":"College degree"}]},
                "employment_status":{"options":[{"value":"retired","label":"Retired"}]},
                "height":{"unit":"metric"},"weight":{"unit":"metric"}}},
                {"key":"trainer_selection","type":"trainer_selection"}]""",
                unit = "dpt",
            )
            assertTrue(driver.waitForText("Level of education"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("This field is required"))
            assertNull(backend.keptAnswer("demographics_without_pregnancy_question_and_consents"))

            for ((field, option) in listOf("Gender" to "Female", "Race or ethnicity" to "Asian",
                    "Level of education" to "College degree", "Employment status" to "Retired", "Height" to null,
                    "Weight" to null)) {
                driver.tap(field)
                option?.let { driver.tap(it) }
                driver.tap("Confirm")
            }
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val kept = backend.keptAnswer("demographics_without_pregnancy_question_and_consents")!!
            assertEquals("female", kept.get("gender").asString)
            assertEquals("asian", kept.get("race").asString)
            assertEquals("college", kept.get("education").asString)
            assertEquals("retired", kept.get("employment_status").asString)
            assertEquals("metric", kept.get("height_unit").asString)
            assertEquals(153, kept.get("height").asInt)
            assertEquals(226000, kept.get("weight").asInt)
            assertEquals("trainer_selection", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}
