package com.talratix.guarda

import com.google.gson.JsonParser
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Bloom member whose next session is her pelvic profile session (bloom/pelvic-profile-prescription.json: its form
 * of two pages under her token, which the backend keeps with the profile it builds) picks "With pod": the profile's
 * intro stories play, then its questions show one by one; her answers, the last one left open, are sent
 * (`POST v1/bloom/forms/{token}/submit-pelvic-profile`) and kept by the backend by token, and the ready profile
 * shows; its Done goes on to the practice intro, whose story leads to the practice's way in, the pod's intro steps.
 */
@RunWith(RobolectricTestRunner::class)
class PelvicProfileSessionTest {

    @Test
    fun theProfileStoriesThenItsQuestionsWhoseAnswersAreKeptThenTheReadyProfile() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val form = JsonParser.parseString(javaClass.getResource("/bloom/pelvic-profile-prescription.json")!!.readText())
                .asJsonObject.getAsJsonArray("sessions")[0].asJsonObject.get("pelvic_profile_form")
            backend.registerMember("""{"email":"bea@example.test","password":"secret","unit":"bloom"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/forms").post("""{"email":"bea@example.test",
                "token":"pp-bea-1","form":$form,"success_info":{"description":"Your pelvic floor holds well; we start with
                relaxing.","animation_url":"https://example.test/profile.riv"}}""".toRequestBody()))
            val driver = backend.startPodSession("/bloom/pelvic-profile-prescription.json")

            // Each story's header, tapped to go on to the next.
            for (header in listOf(R.string.pelvic_profile_lets_get_started, R.string.pelvic_profile_basic_movements,
                R.string.pelvic_profile_contraction_tutorial, R.string.pelvic_profile_relaxation_tutorial,
                R.string.pelvic_profile_lengthening_tutorial, R.string.pelvic_profile_breathing_diaphragm,
                R.string.pelvic_profile_breathing_inhale, R.string.pelvic_profile_breathing_exhale,
                R.string.pelvic_profile_lets_try, R.string.pelvic_profile_lengthening_try,
                R.string.pelvic_profile_contraction_try)) {
                assertTrue(driver.waitForText(app.getString(header)))
                driver.tap(app.getString(header))
            }

            assertTrue(driver.waitForText("How often do you leak urine?"))
            assertTrue(driver.visibleText().contains("Next"))
            driver.tap("About once a week")
            driver.tap(app.getString(R.string.next))
            assertTrue(driver.waitForText("Do you feel pain during sex?"))
            driver.tap("Yes")
            driver.tap(app.getString(R.string.next))
            assertTrue(driver.waitForText("Do you feel pain when sitting?"))
            driver.tap(app.getString(R.string.next))

            assertTrue(driver.waitForText("Your pelvic floor holds well"))
            assertTrue(driver.visibleText().contains(app.getString(R.string.pelvic_profile_ready_title)))
            val submission = call(Request.Builder().url(backend.baseUrl() + "stub/forms?email=bea@example.test"))
                .getAsJsonObject("submissions").getAsJsonArray("pp-bea-1").single().asJsonObject
            assertEquals("1", submission.getAsJsonObject("symptoms").get("leaks").asString)
            assertEquals("yes", submission.getAsJsonObject("pain").get("pain_sex").asString)
            // The question left open goes with no answer.
            assertFalse(submission.getAsJsonObject("pain").has("pain_sitting"))
            assertTrue(submission.get("finalSubmit").asBoolean)

            // Done: the practice intro's story, then the practice's way in (the pod's game is not built), its intro steps.
            driver.tap(app.getString(R.string.done))
            assertTrue(driver.waitForText(app.getString(R.string.pelvic_profile_now_lets_practice)))
            driver.tap(app.getString(R.string.pelvic_profile_now_lets_practice))
            assertTrue(driver.waitForText(app.getString(R.string.session_cleaning_title)))
        }
    }
}
