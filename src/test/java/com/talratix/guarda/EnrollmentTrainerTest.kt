package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member who stopped a Move enrollment at the trainer step opens the enrollment link (as the hub does: the unit
 * in the path and as an extra): the enrollment resumes there and shows the trainers the server offers.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTrainerTest {

    @Test
    fun aKeptMoveEnrollmentResumesOnTheTrainerList() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember(
                """{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}"""
            )
            val trainer = """{"id":7,"firstname":"Rita","lastname":"Costa","email":"rita@example.test",
                "onboarding_information":{"profile_description":"Helps you move without pain.","specialities":[],
                "special_interests":[],"hobbies_and_loves":[],"education_and_certifications":[]}}"""
            call(
                Request.Builder().url(backend.baseUrl() + "stub/enrollment").post(
                    """{"email":"ana@example.test","unit":"move","next_step":{"key":"trainer_selection","type":"move"},
                    "trainers":[$trainer]}""".toRequestBody()
                )
            )

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://enrollment/move")).putExtra("unit", "move"))

            assertTrue(driver.waitForText("Helps you move without pain."))
            assertTrue(driver.activity is EnrollmentActivity)
            assertTrue(driver.visibleText().any { it.contains("Rita Costa") })
        }
    }
}
