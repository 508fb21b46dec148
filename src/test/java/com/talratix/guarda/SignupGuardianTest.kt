/*
 * Reuses the account test's sign-up steps with a client that also allows minor enrollments. It
 * enters a birth date fifteen years back and fills the guardian form, then reads the saved sign-up
 * form from Room to check that the guardian's email was kept.
 */
package com.talratix.guarda

import app.di3.AppComponent
import com.talratix.guarda.SignupAccountTest.Companion.fillEligibilityForm
import com.talratix.guarda.SignupAccountTest.Companion.openSignup
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import java.time.LocalDate

/**
 * A minor (15) of a client that enrolls minors signs up through a guardian: the guardian form, its sheet on why a
 * guardian is needed, then the guardian's details go with the sign-up and the account form follows.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupGuardianTest {

    @Test
    fun aMinorSignsUpThroughAGuardian() {
        StubBackend.start(0).use { backend ->
            val driver = openSignup(backend, SignupAccountTest.ACCOUNT_CLIENT.replace("\"unit\":\"move\",",
                "\"unit\":\"move\",\"allow_minor_enrollments\":true,"))
            // LocalDate.toString gives yyyy-MM-dd, the form fillEligibilityForm splits and then
            // looks for on screen.
            fillEligibilityForm(driver, LocalDate.now().minusYears(15).toString())
            driver.tap("Next")
            assertTrue(driver.waitForText("Who is your parent"))

            driver.tap("Why do I need a parent or guardian?")
            assertTrue(driver.waitForText("Get the guardian app"))
            // The label comes from R.string.add rather than a literal, so it follows the app's own
            // resource text.
            driver.tap(RuntimeEnvironment.getApplication().getString(R.string.add))
            driver.type("First name", "Ana")
            driver.type("Last name", "Sousa")
            driver.type("Their email", "ana@example.test")
            driver.tap("Next")
            assertTrue(driver.waitForText("Create account"))
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // getSignupForm("acme") reads the form kept for the client id used in the sign-up
            // link.
            val form = runBlocking { component.database.get().signupDao().getSignupForm("acme") }
            assertEquals("ana@example.test", form.guardianEmail)
        }
    }
}
