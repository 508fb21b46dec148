package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An enrollment resumed at its last step, the therapist: the picked therapist is saved, which finishes the enrollment;
 * the summary opens with the enrolled toast.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTherapistTest {

    @Test
    fun thePickedTherapistIsSavedAndTheSummaryOpens() {
        StubBackend.start(0).use { backend ->
            val therapist = """"presentation_picture_url":"","languages":["en"],"current_state":"CA""""
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"therapist_selection","type":"move"},
                "steps":[{"key":"therapist_selection","type":"move","configs":{"therapists":{"options":[
                {"id":3,"firstname":"Rui","description":"Knees and backs.",$therapist},
                {"id":4,"firstname":"Sofia","description":"Shoulders and necks.",$therapist}]}}},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )
            assertTrue(driver.waitForText("Shoulders and necks."))

            driver.tap("Sofia")
            driver.tap("Continue")

            assertTrue(driver.waitForText("You are all set"))
            // The last step's answer finishes the enrollment (ready_to_onboard): the enrolled toast shows.
            assertTrue(driver.waitForText("You are enrolled!"))
            assertEquals(4, backend.keptAnswer("therapist_selection")!!.get("therapist_id").asInt)
        }
    }
}
