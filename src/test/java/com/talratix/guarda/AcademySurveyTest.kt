package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose academy home offers a survey opens the academy tab, which opens the survey (AcademySurveyActivity,
 * from the academy-survey link with the survey): its first question's choice moves on to the second, where "Other"
 * adds a free text; Continue on the last question sends the answers (POST v1/academy/surveys/{id}/answers), which
 * the backend keeps with the survey marked seen, and the survey closes back to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class AcademySurveyTest {

    @Test
    fun surveyAnswersAreSubmitted() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("What brings you to the academy?"))
            driver.tap("Better posture")
            assertTrue(driver.waitForText("How do you like to learn?"))
            driver.tap("Other")
            driver.type("", "Short podcasts")
            driver.tap("Continue")

            fun survey() = call(Request.Builder().url(backend.baseUrl() + "stub/academy?email=ana@example.test"))
                .getAsJsonObject("surveys").getAsJsonObject("7")
            var left = 50
            while (survey()?.has("answers") != true && left-- > 0) driver.waitFor(100)
            val answers = survey().getAsJsonArray("answers").map { it.asJsonObject }
            assertEquals(listOf("goal", "format"), answers.map { it["question_key"].asString })
            assertEquals(listOf("posture", "other"), answers.map { it["answer_keys"].asJsonArray[0].asString })
            assertEquals("Short podcasts", answers[1]["answer_text"].asString)
            assertTrue(survey()["seen"].asBoolean)
            left = 50
            while (driver.activity is AcademySurveyActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity !is AcademySurveyActivity)
        }
    }

    private companion object {
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"has_updates":false,"sections":[
                {"id":3,"name":"For your interests","type":"interests","items":[]}],
                "academy_survey":{"id":7,"title":"Your academy","questions":[
                    {"key":"goal","text":"What brings you to the academy?","answers":[
                        {"key":"posture","text":"Better posture"},{"key":"other","text":"Something else"}]},
                    {"key":"format","text":"How do you like to learn?","answers":[
                        {"key":"video","text":"Videos"},{"key":"other","text":"Other"}]}]}}}"""
    }
}
