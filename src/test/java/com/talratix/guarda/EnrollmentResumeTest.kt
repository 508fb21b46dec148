package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

/**
 * The enrollment link for a unit the backend keeps no enrollment of (POST v1/enrollment/{unit} answers 404): the
 * enrollment closes and she is back where she was (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentNotFoundTest {

    @Test
    fun anEnrollmentTheBackendDoesNotKeepCloses() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember(
                """{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}"""
            )
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://enrollment/move")).putExtra("unit", "move"))
            driver.waitFor(2000)

            assertFalse(driver.activity is EnrollmentActivity)
            assertTrue(driver.waitForText("Ana Silva"))
        }
    }
}
