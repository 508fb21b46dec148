/*
 * Fills the shipping address form by the fields' label texts and leaves City empty to trigger the
 * validation. It then types the city and reads the answer the stub keeps under address.
 */
package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * An enrollment resumed at the kit shipping address step: Continue with the city missing keeps the step and sends
 * nothing; the completed address is saved with the picked country and answer, and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EnrollmentShipAddressTest {

    @Test
    fun theAddressIsCheckedThenSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"address","type":"move"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"address","type":"move","configs":{"countries":{"options":[
                {"value":"US","label":"United States"},{"value":"PT","label":"Portugal"}]},
                "show_is_company_address":{"required":true,"title":"Is it a company address?","options":[
                {"value":"yes","label":"Yes"},{"value":"no","label":"No"}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Where should we ship your kit?"))

            driver.type("Address line 1", "Rua Augusta 12")
            driver.type("ZIP or postal code", "1100-053")
            driver.tap("Country")
            // Tapping Country opens the country list, and Portugal is picked from that list on top
            // of the form.
            driver.tap("Portugal", onTop = true)
            // "No" answers the is-company question, which show_is_company_address marks as
            // required.
            driver.tap("No")
            driver.tap("Continue")

            // City is the only field left empty, so this error stands for it and no answer is
            // sent.
            assertTrue(driver.waitForText("Error empty field"))
            assertNull(backend.keptAnswer("address"))

            // Only City is typed now; the fields filled earlier keep their values.
            driver.type("City", "Lisboa")
            driver.tap("Continue")

            // Rita Costa is shown only on the following trainer_selection step.
            assertTrue(driver.waitForText("Rita Costa"))
            val address = backend.keptAnswer("address")!!
            assertEquals("Rua Augusta 12", address.get("address1").asString)
            assertEquals("Lisboa", address.get("city").asString)
            // The country is saved as the option's value, PT, not as its label.
            assertEquals("PT", address.get("country").asString)
            // The "No" option is saved as the boolean false, not as the string.
            assertEquals(false, address.get("is_company").asBoolean)
        }
    }
}
