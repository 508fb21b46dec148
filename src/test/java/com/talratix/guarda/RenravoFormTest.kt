package com.talratix.guarda

import android.content.Intent
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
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
 * A badge that asks for a renravo (cta renravo with its form's token): the badges list's details button opens
 * RenravoActivity (host renravo, the token, status available). Its intro says a new check-in is there; started,
 * it first shows her open personal goal (her home feed's personal_goals), marked reached is kept by the backend
 * (POST v3/personal-goals/mark); then the form of GET v1/forms/{token}; answered and sent, the answers are kept
 * by the backend as the final renravo submission (POST v1/forms/{token}/renravo), whose success info the result
 * page shows.
 */
@RunWith(RobolectricTestRunner::class)
class RenravoFormTest {

    @Test
    fun aRenravoBadgeOpensTheIntroTheGoalsThenTheFormWhoseAnswersAreKeptAndTheResultShows() {
        StubBackend.start(0).use { backend ->
            val driver = openRenravoForm(backend)
            driver.tap("Yes")
            driver.tap("Skip")

            assertTrue(driver.waitForText("Plan saved"))
            assertTrue(driver.waitForText("Your therapist will see your goal."))
            val submission = call(Request.Builder().url(backend.baseUrl() + "stub/forms?email=eva@example.test"))
                .getAsJsonObject("submissions").getAsJsonArray("tok-9").single().asJsonObject
            assertEquals("yes", submission.getAsJsonObject("p1").get("q1").asString)
            assertTrue(submission.get("finalSubmit").asBoolean)
        }
    }
}

/** The renravo's answers that cannot be sent: the error shows over the form, which stays on its page to send again. */
@RunWith(RobolectricTestRunner::class)
class RenravoFormErrorTest {

    @Test
    fun answersThatCannotBeSentShowTheErrorAndKeepTheForm() {
        StubBackend.start(0).use { backend ->
            val driver = openRenravoForm(backend)
            backend.close()
            driver.tap("Yes")
            driver.tap("Skip")

            assertTrue(driver.waitForText("Your answers could not be sent. Please try again."))
            assertTrue(driver.visibleText().contains("Climb the stairs without pain?"))
            assertTrue(driver.visibleText().none { it.contains("Plan saved") })
        }
    }
}

/**
 * Eva, with a renravo badge, a form under its token and an open personal goal, opens the badge from the badges list,
 * starts the check-in and marks her goal reached; returns once the form shows.
 */
private fun openRenravoForm(backend: StubBackend): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret"}""")
    post(backend, "stub/forms", """{"email":"eva@example.test","token":"tok-9",
        "form":{"key":"goal_plan","description":null,"active":true,"pages":[{"key":"p1","description":null,
        "title":"Your goal","subtitle":"","tip":null,"context":"","questions":[{"key":"q1","type":"radio",
        "required":true,"copy":"Climb the stairs without pain?","options":[{"key":"yes","description":"Yes","value":"1"},
        {"key":"no","description":"Not yet","value":"0"}]}]}]},
        "success_info":{"title":"Plan saved","image_url":"","description":"Your therapist will see your goal.",
        "description_highlights":["goal"]}}""")
    post(backend, "stub/badges", """{"email":"eva@example.test","categories":[{"id":3,"rank":1,"name":"Check-ins",
        "badges":[{"uuid":"b-9","id":19,"name":"goal_plan","name_translated":"Your goal plan","key":"goal_plan",
        "image_url":"","description_translated":"Tell us about your goal.","achieved":false,"rank":1,
        "cta":{"type":"renravo","text_translated":"Check in","data":{"token":"tok-9"}}}]}]}""")

    post(backend, "stub/home", """{"email":"eva@example.test","sections":{"personal_goals":{"goals":[
        {"goal_id":"g1","goal_icon":"","goal_description_key":"Walk every day","is_achieved":false}]}}}""")

    val driver = AppDriver(null).start(Intent().setClassName(app, "com.talratix.guarda.splash.ui.SplashActivity")
        .putExtra("comingFromDeeplinkNavigation", true).putExtra("action", "badges"))
    driver.logInAndSkipPin("eva@example.test", "secret")
    assertTrue(driver.waitForText("Your goal plan"))
    driver.tap("Your goal plan")
    assertTrue(driver.waitForText("Tell us about your goal."))
    driver.tap("Okay")

    assertTrue(driver.waitForText("A new check-in on your progress is available"))
    driver.tap("Start")
    assertTrue(driver.waitForText("Walk every day"))
    driver.tap("Yes, I reached it")
    assertTrue(driver.waitForText("Climb the stairs without pain?"))
    assertEquals("g1", call(Request.Builder().url(backend.baseUrl() + "stub/goals?email=eva@example.test"))
        .getAsJsonArray("marks").single().asJsonObject.get("goal_id").asString)
    return driver
}

private fun post(backend: StubBackend, path: String, body: String) {
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(body.toRequestBody()).build()).execute().close()
}
