package com.talratix.guarda

import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** An enrollment whose steps are all saved opens on its summary; finishing it leaves for the dashboard. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentSummaryTest {

    @Test
    fun theSummaryShowsAndFinishingOpensTheDashboard() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"enrollment_finished","type":"move"},
                "steps":[{"key":"enrollment_finished","type":"move","summary":{"title":"You are all set",
                "subtitle":"Your program starts soon.","content":[{"type":"card_with_index",
                "data":[{"type":"title","text":"Your trainer will call you"}]}]}}]"""
            )
            assertTrue(driver.waitForText("You are all set"))
            assertTrue(driver.visibleText().any { it.contains("Your trainer will call you") })

            driver.tap("Go to my program")

            assertTrue(driver.waitForText("Ana Silva"))
            assertFalse(driver.activity is EnrollmentActivity)
        }
    }
}

/** A summary the backend does not answer (the step is not kept) shows the error with its retry; she stays in the enrollment. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentSummaryErrorTest {

    @Test
    fun aSummaryTheBackendDoesNotAnswerShowsTheErrorAndStays() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"enrollment_finished","type":"move"},"steps":[]"""
            )
            assertTrue(driver.waitForText("Something went wrong"))
            assertTrue(driver.visibleText().contains("Try again"))
            assertFalse(driver.visibleText().contains("Go to my program"))
            assertTrue(driver.activity is EnrollmentActivity)
        }
    }
}
