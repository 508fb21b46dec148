package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * An enrollment resumed at the pain-description step: continuing with no activity keeps the step and sends
 * nothing; the picked activities, the free-text one with its text, are saved and the next step opens.
 */
/** An enrollment stopped at the pain-description step (a free-text and an exclusive activity among its options). */
private val PAIN_DESCRIPTIONS_STEP = """"next_step":{"key":"pain_descriptions","type":"move"},"trainers":[$TRAINER_RITA],
    "steps":[{"key":"pain_descriptions","type":"move","configs":{"painful_activities":{"options":[
    {"key":"stairs","text":"Climbing stairs","exclusive":false,"free_text":false},
    {"key":"other","text":"Another activity","exclusive":false,"free_text":true},
    {"key":"none","text":"None of these","exclusive":true,"free_text":false}]}}},
    {"key":"trainer_selection","type":"trainer_selection"}]"""

@RunWith(RobolectricTestRunner::class)
class EnrollmentPainDescriptionsTest {

    @Test
    fun anActivityIsRequiredThenThePickedActivitiesAreSaved() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(backend, PAIN_DESCRIPTIONS_STEP)
            assertTrue(driver.waitForText("Climbing stairs"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("Which activities cause you pain?"))
            assertNull(backend.keptAnswer("pain_descriptions"))

            driver.tap("Climbing stairs")
            driver.tap("Another activity")
            driver.type("Tell us which other activity", "Gardening")
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val answer = backend.keptAnswer("pain_descriptions")!!
            assertEquals(listOf("stairs", "other"), answer.getAsJsonArray("painful_activities").map { it.asString })
            assertEquals("Gardening", answer.get("free_text").asString)
        }
    }
}

/**
 * The pain-description step's rules: a picked free-text activity needs its text, and an exclusive activity drops
 * the others (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentPainDescriptionsRulesTest {

    @Test
    fun theFreeTextActivityNeedsItsTextAndAnExclusiveActivityStandsAlone() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(backend, PAIN_DESCRIPTIONS_STEP)
            assertTrue(driver.waitForText("Climbing stairs"))

            driver.tap("Another activity")
            assertTrue(driver.waitForText("Tell us which other activity"))
            driver.tap("Continue")
            assertNull(backend.keptAnswer("pain_descriptions"))

            driver.tap("None of these")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Rita Costa"))
            assertEquals(listOf("none"), backend.keptAnswer("pain_descriptions")!!.getAsJsonArray("painful_activities").map { it.asString })
        }
    }
}

/**
 * The pain-description step answered without its configs (the stub answers a step kept with a summary as is): the
 * step shows the generic error with its retry instead of loading for ever (its own class, as above).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentPainDescriptionsWithoutConfigsTest {

    @Test
    fun aStepWithoutConfigsShowsTheErrorWithRetry() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = AppDriver(null).resumeEnrollment(backend, """"next_step":{"key":"pain_descriptions","type":"move"},
                "steps":[{"key":"pain_descriptions","type":"move","summary":{"version":1,"unit":"move"}},
                {"key":"trainer_selection","type":"trainer_selection"}]""")

            assertTrue(driver.waitForText(app.getString(R.string.generic_error_title)))
            assertTrue(driver.waitForText(app.getString(R.string.enrollment_error_retry_button)))
        }
    }
}
