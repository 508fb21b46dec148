package com.talratix.guarda

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * On the trainer step, the card's "See full profile" opens the trainer's full profile (her biography and strengths);
 * its "Train with" picks her as the card's does: she is saved and her video opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerProfileTest {

    @Test
    fun theFullProfileShowsTheTrainerAndPicksHer() {
        StubBackend.start(0).use { backend ->
            val rita = TRAINER_RITA.replace(""""specialities":[]""",
                """"about":"Rita coached runners for ten years.","specialities":["Lower back care"]""")
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$rita],
                "steps":[{"key":"trainer_selection","type":"move"},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )
            assertTrue(driver.waitForText("Helps you move without pain."))

            driver.tap("See full profile")

            assertTrue(driver.waitForText("Rita coached runners for ten years."))
            assertTrue(driver.visibleText().any { it.contains("Lower back care") })
            // The list's own "Train with" button stays until the screens' transition ends.
            driver.waitFor(1000)
            driver.tap("Train with Rita Costa")
            assertTrue(driver.waitForText("Skip"))
            assertEquals(7, backend.keptAnswer("trainer_selection")!!.get("trainer_id").asInt)
        }
    }
}

/**
 * A trainer with a picture and no video, picked on her full profile while notifications are off: the sheet asking for
 * them shows first and nothing is saved; its "Not now" picks her, and with no video the enrollment goes straight on to
 * the next step (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerProfileNotificationsTest {

    @Test
    fun pickingAPictureTrainerWithNotificationsOffAsksForThemFirst() {
        StubBackend.start(0).use { backend ->
            val rita = TRAINER_RITA.replace(""""email":""",
                """"move_configuration":{"trainer_selection_photo":"${backend.baseUrl()}stub/rita.png"},"email":""")
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$rita],
                "steps":[{"key":"trainer_selection","type":"move"},
                {"key":"enrollment_finished","type":"move","summary":{"title":"You are all set","content":[]}}]"""
            )
            assertTrue(driver.waitForText("Helps you move without pain."))
            val context = RuntimeEnvironment.getApplication()
            shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .setNotificationsEnabled(false)
            driver.tap("See full profile")
            assertTrue(driver.waitForText("Strengths"))
            driver.waitFor(1000)

            driver.tap("Train with Rita Costa")

            assertTrue(driver.waitForText("Not now"))
            assertNull(backend.keptAnswer("trainer_selection"))
            driver.tap("Not now")
            assertTrue(driver.waitForText("You are all set"))
            assertEquals(7, backend.keptAnswer("trainer_selection")!!.get("trainer_id").asInt)
        }
    }
}
