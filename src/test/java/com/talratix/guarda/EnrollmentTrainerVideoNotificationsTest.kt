/*
 * Resumes a Move enrollment on a stub backend, picks the trainer, and turns the app's
 * notifications off through Robolectric's notification-manager shadow. It then checks that
 * skipping the video shows the notifications sheet first. Only that sheet's "Not now" reaches the
 * summary step.
 */
package com.talratix.guarda

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * A member whose notifications are off skips her trainer's video: the sheet asking for them holds the enrollment
 * until she closes it with "Not now", which goes on to the next step.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerVideoNotificationsTest {

    @Test
    fun skippingTheVideoWithNotificationsOffAsksForThemFirst() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"trainer_selection","type":"move"},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )
            assertTrue(driver.waitForText("Helps you move without pain."))
            driver.tap("Train with Rita Costa")
            assertTrue(driver.waitForText("Skip"))
            // Notifications go off only once the video's Skip shows, so the trainer pick runs as
            // in the plain trainer test.
            val context = RuntimeEnvironment.getApplication()
            shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .setNotificationsEnabled(false)

            driver.tap("Skip")

            assertTrue(driver.waitForText("Not now"))
            // The summary must not be shown yet, because the sheet holds the next step until it is
            // closed.
            assertFalse(driver.visibleText().any { it.contains("You are all set") })
            driver.tap("Not now")
            assertTrue(driver.waitForText("You are all set"))
        }
    }
}
