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
 * An enrollment resumed at the pain-area step: continuing with no area keeps the step and sends nothing; an area
 * with the symptom picked in its sheet is saved and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentPainAreasTest {

    @Test
    fun anAreaIsRequiredThenTheAreaWithItsSymptomIsSaved() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"pain_areas","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"pain_areas","type":"move","configs":{
                "symptoms":{"options":[{"key":"sharp","text":"Sharp pain"},{"key":"dull","text":"Dull ache"}]},
                "pain_areas":{"options":[{"key":"knee","text":"Knee"},{"key":"back","text":"Lower back"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Lower back"))

            driver.tap("Continue")
            assertTrue(driver.waitForText("This field is required"))
            assertNull(backend.keptAnswer("pain_areas"))

            driver.tap("Knee")
            assertTrue(driver.waitForText("Dull ache"))
            driver.tap("Dull ache")
            driver.tap("Continue")

            assertTrue(driver.waitForText("Rita Costa"))
            val area = backend.keptAnswer("pain_areas")!!.getAsJsonArray("pain_areas")[0].asJsonObject
            assertEquals("knee", area.get("area").asString)
            assertEquals("dull", area.get("symptom").asString)
        }
    }
}

/** A pain-area step that came without its configs shows the error with retry rather than loading for good. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentPainAreasWithoutConfigsTest {

    @Test
    fun aStepWithoutConfigsShowsTheErrorWithRetry() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = AppDriver(null).resumeEnrollment(backend, """"next_step":{"key":"pain_areas","type":"move"},
                "steps":[{"key":"pain_areas","type":"move","summary":{"version":1,"unit":"move"}},
                {"key":"trainer_selection","type":"trainer_selection"}]""")

            assertTrue(driver.waitForText(app.getString(R.string.generic_error_title)))
            assertTrue(driver.waitForText(app.getString(R.string.enrollment_error_retry_button)))
        }
    }
}
