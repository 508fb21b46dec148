package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/** An enrollment stopped at the demographics step with the pregnancy details, all its questions enabled. */
private val DEMOGRAPHICS_STEP = """"next_step":{"key":"demographics_with_pregnancy_details","type":"dpt"},
    "trainers":[$TRAINER_RITA],"steps":[{"key":"demographics_with_pregnancy_details",
    "type":"dpt","configs":{"properties":{"step_questions":{"gender":{"enabled":true},
    "race":{"enabled":true},"education":{"enabled":true},"employment_status":{"enabled":true},
    "height":{"enabled":true},"weight":{"enabled":true},"current_job":{"enabled":true},
    "vaginal_anatomy":{"enabled":true},"pregnancy_status":{"enabled":true},"weeks_pregnant":{"enabled":true},
    "exercise_restriction":{"enabled":true},"restriction_details":{"enabled":true},
    "potential_complication":{"enabled":true},"complication_details":{"enabled":true}}},
    "pregnancy_status":{"options":[{"value":"yes","label":"I am pregnant"},{"value":"no","label":"Not pregnant"}]},
    "gender":{"required":true,"title":"Gender","options":[{"value":"female","label":"Female"},
    {"value":"male","label":"Male"}]},"race":{"options":[{"value":"asian","label":"Asian"}]},
    "education":{"options":[{"value":"college","label":"College degree"}]},
    "employment_status":{"options":[{"value":"full_time","label":"Full time"}]},
    "height":{"unit":"metric"},"weight":{"unit":"metric"}}},
    {"key":"trainer_selection","type":"trainer_selection"}]"""

/** Picks a female member's answers in the sheets and on the wheels, then types her job. */
private fun AppDriver.pickTheAnswersAndTypeTheJob() {
    for ((field, option) in listOf("Gender" to "Female", "Race or ethnicity" to "Asian",
            "Level of education" to "College degree", "Employment status" to "Full time", "Height" to null,
            "Weight" to null)) {
        tap(field)
        option?.let { tap(it) }
        tap("Confirm")
    }
    type("Current job", "Teacher")
}

/**
 * A DPT enrollment resumed at the demographics step with the pregnancy details: continuing with its questions
 * unanswered keeps the step and sends nothing; the answers picked in the sheets and on the wheels are saved, and so are
 * a pregnant member's exercise restrictions and complications with their details (asked of one with a job, the step's
 * own rule), and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class EnrollmentDemographicsTest {

    @Test
    fun theAnswersAreRequiredThenSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, DEMOGRAPHICS_STEP,
                unit = "dpt",
            )
            assertTrue(driver.waitForText("Level of education"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("This field is required"))
            assertNull(backend.keptAnswer("demographics_with_pregnancy_details"))

            driver.pickTheAnswersAndTypeTheJob()
            driver.tap("I am pregnant")
            driver.type("Weeks pregnant", "20")
            // The restrictions question comes first, then the complications one: both answer "Yes" or "No".
            driver.tap("Yes")
            driver.type("Your exercise restrictions", "No running")
            driver.tap("Yes", index = 1)
            driver.type("Your pregnancy complications", "Anemia")
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val kept = backend.keptAnswer("demographics_with_pregnancy_details")!!
            assertEquals("female", kept.get("gender").asString)
            assertEquals("asian", kept.get("race").asString)
            assertEquals("college", kept.get("education").asString)
            assertEquals("full_time", kept.get("employment_status").asString)
            assertEquals("Teacher", kept.get("current_job").asString)
            assertEquals("yes", kept.get("pregnancy_status").asString)
            assertEquals(20, kept.get("weeks_pregnant").asInt)
            assertEquals(true, kept.get("exercise_restriction").asBoolean)
            assertEquals("No running", kept.get("restriction_details").asString)
            assertEquals(true, kept.get("potential_complication").asBoolean)
            assertEquals("Anemia", kept.get("complication_details").asString)
            assertEquals("metric", kept.get("height_unit").asString)
            assertEquals(153, kept.get("height").asInt)
            assertEquals(226000, kept.get("weight").asInt)
            assertEquals("trainer_selection", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}

/** A member who is not pregnant: the answer is saved as "no", with no weeks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class EnrollmentDemographicsNotPregnantTest {

    @Test
    fun notPregnantIsSaved() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(backend, DEMOGRAPHICS_STEP, unit = "dpt")
            assertTrue(driver.waitForText("Level of education"))

            driver.pickTheAnswersAndTypeTheJob()
            driver.tap("Not pregnant")
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val kept = backend.keptAnswer("demographics_with_pregnancy_details")!!
            assertEquals("no", kept.get("pregnancy_status").asString)
            assertTrue(kept.get("weeks_pregnant")?.isJsonNull ?: true)
        }
    }
}
