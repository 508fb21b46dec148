/*
 * Adds coverage-type and relationship choices to the account client and walks the coverage screen
 * after the eligibility form, as a dependent whose spouse holds the policy. It then reads the
 * saved sign-up form from Room to check that each answer was kept, the choices by their keys.
 */
package com.talratix.guarda

import android.app.DatePickerDialog
import android.content.DialogInterface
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * A client that asks how its members are covered: after the eligibility form the member says someone else holds her
 * policy and gives the policyholder's name, birth date and relationship, which go with the sign-up; the account form
 * follows.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupHealthCoverageTest {

    @Test
    fun aDependentNamesHerPolicyholder() {
        StubBackend.start(0).use { backend ->
            val driver = openSignup(backend, SignupAccountTest.ACCOUNT_CLIENT.replace("\"payers\":", """
                "show_coverage_type_field":true,"show_relationship_field":true,
                "coverage_types":[{"key":"self","text":"I hold my policy","translated_text":"I hold my policy"},
                    {"key":"dependent","text":"Someone else holds my policy","translated_text":"Someone else holds my policy"}],
                "relationship_options":[{"key":"spouse","text":"Spouse","translated_text":"Spouse"},
                    {"key":"parent","text":"Parent","translated_text":"Parent"}],
                "payers":""".trimIndent()))
            fillEligibilityForm(driver, "1990-05-17")
            driver.tap("Next")
            assertTrue(driver.waitForText("How are you covered?"))
            // The eligibility form's own "Next" stays on screen until its exit transition ends.
            var left = 50
            // The loop waits until the state name "California" is gone, for at most 50 × 100 ms,
            // so the next "Next" tap reaches the coverage screen's button. If the text stays, the
            // loop simply ends without failing.
            while (driver.visibleText().any { it.contains("California") } && left-- > 0) driver.waitFor(100)

            driver.tap("Next")
            assertTrue(driver.waitForText("Choose an option"))
            driver.tap("Someone else holds my policy")
            assertTrue(driver.waitForText("Enter the policyholder's information"))
            driver.type("First name", "Ana")
            driver.type("Last name", "Sousa")
            driver.tap("Date of birth")
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Months are zero-based, so (1988, 2, 9) is 9 March 1988, which the field shows as
            // "1988-03-09".
            picker.updateDate(1988, 2, 9)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(driver.waitForText("1988-03-09"))
            driver.tap("Relationship to the policyholder")
            assertTrue(driver.waitForText("Spouse"))
            driver.tap("Spouse")
            driver.tap("Next")

            assertTrue(driver.waitForText("Create account"))
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val form = runBlocking { component.database.get().signupDao().getSignupForm("acme") }
            // The form keeps the option keys "dependent" and "spouse", not the texts tapped on
            // screen, alongside the typed names and the picked date.
            assertEquals(listOf("dependent", "Ana", "Sousa", "1988-03-09", "spouse"), listOf(form.coverageTypeKey,
                form.dependantFirstName, form.dependantLastName, form.dependantBirthDate, form.dependantRelationshipKey))
        }
    }
}
