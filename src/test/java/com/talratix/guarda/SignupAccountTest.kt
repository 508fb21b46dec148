/*
 * Drives a whole sign-up against the stub backend and holds the steps the other sign-up tests
 * share. openSignup seeds the client and its eligibility and opens the sign-up link, and
 * fillEligibilityForm completes the first form. The test then fills the account form and proves
 * the account exists by logging in with the new password. ACCOUNT_CLIENT is the base JSON that the
 * guardian, coverage and insurance tests edit with String.replace, so its exact text is part of
 * their setup.
 */
package com.talratix.guarda

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * A new member of an eligible client signs up: the eligibility form, the member-eligible check, the account form
 * (its password-strength rules), then her account exists and she goes on to her enrollment's trainer step.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupAccountTest {

    @Test
    fun aNewMemberCreatesHerAccountAndGoesOnToHerEnrollment() {
        StubBackend.start(0).use { backend ->
            val driver = openSignup(backend, ACCOUNT_CLIENT)
            fillEligibilityForm(driver, "1990-05-17")
            driver.tap("Next")
            assertTrue(driver.waitForText("Create account"))

            // A weak and then a strong password check that the strength label follows each edit;
            // the strong one is the password used by the login call below.
            driver.type("Password", "sunshine")
            assertTrue(driver.waitForText("Weak password"))
            driver.type("Password", "Rocket7!Moon")
            assertTrue(driver.waitForText("Strong password"))
            driver.type("Phone number", "5551234")
            driver.tap("I accept the privacy policy")
            driver.tap("Create account")

            // This is TRAINER's profile_description, reached because the client's enrollment
            // next_step is trainer_selection.
            assertTrue(driver.waitForText("Helps you move without pain."))
            assertTrue(driver.activity is EnrollmentActivity)
            // A login on the stub with the typed email and strong password shows the account was
            // created with them.
            val login = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"username":"rui@example.test","password":"Rocket7!Moon"}""".toRequestBody()))
            assertTrue(login.has("access_token"))
        }
    }

    companion object {
        /**
         * TRAINER is a const so that ACCOUNT_CLIENT, also a const, can embed it through $TRAINER.
         */
        private const val TRAINER = """{"id":7,"firstname":"Rita","lastname":"Costa","email":"rita@example.test",
            "onboarding_information":{"profile_description":"Helps you move without pain.","specialities":[],
            "special_interests":[],"hobbies_and_loves":[],"education_and_certifications":[]}}"""

        /** A client whose sign-up asks for a privacy consent and whose enrollment starts at the trainer step. */
        const val ACCOUNT_CLIENT = """{"id":"acme","client_name":"Acme","eligibility_title":"Acme plan","unit":"move",
            "states":[{"code":"CA","name":"California","hie_skip_enabled":false,"wheel_enabled":false}],
            "payers":[{"key":"acme_health","name":"Acme Health"}],
            "registration_legal_links":[{"key":"privacy","required_if_visible":true,"text_translated":"I accept the %privacy%",
                "links":[{"key":"privacy_link","placeholder":"%privacy%","text":"privacy policy","value":"https://acme.example/privacy"}]}],
            "enrollment":{"next_step":{"key":"trainer_selection","type":"move"},"trainers":[$TRAINER]}}"""

        /** Keeps [client] with the stub, checks its eligibility as the client selection does and opens the sign-up link. */
        fun openSignup(backend: StubBackend, client: String): AppDriver {
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The client is with the stub before the eligibility check runs, and the check runs
            // before the link opens, in the order the client selection uses.
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(client.toRequestBody()))
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // The id "acme" is fixed here and in the link, so any client passed in must keep
            // "id":"acme".
            runBlocking { component.createEligibilityUseCase().invoke("acme", "MOVE") }
            return AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://signup/acme/Acme%20plan/us")))
        }

        /** Fills the eligibility form as Rui Sousa, born on [birthDate] (yyyy-MM-dd), in the client's one state. */
        fun fillEligibilityForm(driver: AppDriver, birthDate: String) {
            assertTrue(driver.waitForText("California"))
            driver.type("First name", "Rui")
            driver.type("Last name", "Sousa")
            driver.type("Email", "rui@example.test")
            driver.tap("Date of birth")
            // "1990-05-17" splits into 1990, 5 and 17; a date without three parts fails the
            // destructuring.
            val (year, month, day) = birthDate.split("-").map { it.toInt() }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months start at 0, so 5 becomes 4.
            picker.updateDate(year, month - 1, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The field shows the date back as yyyy-MM-dd, which confirms the pick took.
            assertTrue(driver.waitForText(birthDate))
        }
    }
}
