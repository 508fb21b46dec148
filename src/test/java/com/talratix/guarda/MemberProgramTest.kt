package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import com.talratix.guarda.member.program.ui.MemberProgramActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A signed-in member opens a unit's program as the hub sends it (guarda://member-program/{unit}). While the backend
 * keeps no program for the unit the error pane shows; once it keeps one, Try again shows its welcome page (GET
 * v1/get-started/{unit}), Next its about-you page,
 * and Let's go resumes her enrollment in the unit (POST v1/enrollment/{unit}) on its next step.
 */
@RunWith(RobolectricTestRunner::class)
class MemberProgramTest {

    @Test
    fun aProgramLinkShowsTheUnitsGetStartedPages() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The profile tab shows the member's full name, which marks the end of the login.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            // Started directly as a view intent, the same way a link from outside the app would
            // arrive.
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://member-program/move")))
            // Nothing is seeded for the unit yet, so the first load shows the error.
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_title)))
            assertTrue(driver.activity is MemberProgramActivity)

            // Seeded only now, so the Try again tap below is what fetches it.
            call(Request.Builder().url(backend.baseUrl() + "stub/programs").post(
                """{"email":"ana@example.test","unit":"move","program":{"image":"","url_get_started":null,
                "welcome":{"title":"Welcome to Move","subtitle":"Your plan, week by week","items":[{"title":"Short workouts","description":"Fifteen minutes a day"}]},
                "about_you":{"title":"About you","about_you_key":"name","description":"Tell us how you move"}}}""".toRequestBody()))
            driver.tap(app.getString(R.string.enrollment_error_retry_button))
            assertTrue(driver.waitForText("Your plan, week by week"))
            assertTrue(driver.visibleText().containsAll(listOf("Welcome to Move", "Short workouts")))

            driver.tap(app.getString(R.string.pin_next))
            assertTrue(driver.waitForText("Tell us how you move"))

            // The enrollment's next step is trainer selection, so Let's go should land on the
            // enrollment screen and show the trainer's text.
            call(Request.Builder().url(backend.baseUrl() + "stub/enrollment").post(
                """{"email":"ana@example.test","unit":"move","next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER_RITA]}""".toRequestBody()))
            driver.tap(app.getString(R.string.get_started_lets_go))
            assertTrue(driver.waitForText("Helps you move without pain."))
            assertTrue(driver.activity is EnrollmentActivity)
        }
    }
}

/**
 * Let's go with no enrollment the backend keeps for the unit (POST v1/enrollment/{unit} refused): nothing opens, the
 * error pane shows, and Try again loads the program's pages again.
 */
@RunWith(RobolectricTestRunner::class)
class MemberProgramEnrollmentErrorTest {

    @Test
    fun letsGoRefusedShowsTheErrorAndTryAgainTheProgram() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            // The program is seeded but no enrollment, so the welcome page loads and Let's go is
            // refused.
            call(Request.Builder().url(backend.baseUrl() + "stub/programs").post(
                """{"email":"ana@example.test","unit":"move","program":{"image":"","url_get_started":null,
                "welcome":{"title":"Welcome to Move","subtitle":"Your plan, week by week","items":[]},
                "about_you":{"title":"About you","about_you_key":"name","description":"Tell us how you move"}}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://member-program/move")))
            assertTrue(driver.waitForText("Your plan, week by week"))
            driver.tap(app.getString(R.string.pin_next))
            assertTrue(driver.waitForText("Tell us how you move"))
            driver.tap(app.getString(R.string.get_started_lets_go))
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_title)))
            // Still the program activity: the refusal opens nothing new.
            assertTrue(driver.activity is MemberProgramActivity)
            driver.tap(app.getString(R.string.enrollment_error_retry_button))
            // Polls up to 50 times at 100 ms each, five seconds in all, for either program page,
            // since the check does not fix which page Try again returns to.
            var left = 50
            fun programShows() = driver.visibleText().any { it == "Your plan, week by week" || it == "Tell us how you move" }
            while (!programShows() && left-- > 0) driver.waitFor(100)
            assertTrue(programShows())
            // The error title must also be gone, not just joined by the pages.
            assertFalse(driver.visibleText().contains(app.getString(R.string.generic_error_title)))
            assertTrue(driver.activity is MemberProgramActivity)
        }
    }
}
