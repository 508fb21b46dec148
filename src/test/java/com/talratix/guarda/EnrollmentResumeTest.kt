package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An unfinished enrollment found at the login (GET v2/enrollment/recover): the enrollment opens with its exit
 * icon, whose sheet leaves it for later and closes it, the enrollment still kept where it stood.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentResumeTest {

    @Test
    fun theRecoveredEnrollmentCanBeLeftForLater() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"client_reference":"acme","next_step":{"key":"special_condition","type":"move"},
                "steps":[{"key":"special_condition","type":"move","configs":{"special_conditions":{"options":[
                {"key":"pregnancy","label":"I am pregnant"},{"key":"none","label":"None of these"}]}}}]"""
            )
            assertTrue(driver.waitForText("I am pregnant"))

            driver.tap("Leave enrollment")
            assertTrue(driver.waitForText("You can come back later"))
            driver.tap("Leave")

            assertTrue(driver.waitForText("Ana Silva"))
            assertEquals("special_condition", backend.keptEnrollment().getAsJsonObject("next_step").get("key").asString)
        }
    }
}
