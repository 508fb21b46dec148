package com.talratix.guarda

import app.di3.AppComponent
import com.talratix.guarda.SignupAccountTest.Companion.fillEligibilityForm
import com.talratix.guarda.SignupAccountTest.Companion.openSignup
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/** A client with two payers whose sign-up asks for a member ID. */
private val TWO_PAYERS_CLIENT = SignupAccountTest.ACCOUNT_CLIENT.replace(
    "\"payers\":[{\"key\":\"acme_health\",\"name\":\"Acme Health\"}],",
    "\"payers\":[{\"key\":\"acme_health\",\"name\":\"Acme Health\"},{\"key\":\"blue_plan\",\"name\":\"Blue Plan\"}]," +
        "\"show_member_id_field\":true,\"requires_member_id_field\":true,")

/**
 * A client with several payers and member IDs: after the eligibility form the member picks her health plan among the
 * client's payers and gives her member ID, which go with the sign-up; the account form follows.
 */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupInsuranceTest {

    @Test
    fun theMemberPicksHerPayerAmongTheClients() {
        StubBackend.start(0).use { backend ->
            val driver = openSignup(backend, TWO_PAYERS_CLIENT)
            fillEligibilityForm(driver, "1990-05-17")
            driver.tap("Next")
            assertTrue(driver.waitForText("Your health plan"))

            driver.tap("Your health plan")
            assertTrue(driver.waitForText("Blue Plan"))
            driver.tap("Blue Plan")
            driver.type("Member ID", "BP-1234")
            driver.tap("Next")

            assertTrue(driver.waitForText("Create account"))
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val form = runBlocking { component.database.get().signupDao().getSignupForm("acme") }
            assertEquals(listOf("blue_plan", "Blue Plan", "BP-1234"), listOf(form.payerKey, form.payerName, form.memberId))
        }
    }
}

/** A required member ID has to be given: Next with it left empty says so and goes nowhere. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupMemberIdTest {

    @Test
    fun aRequiredMemberIdIsNotLeftEmpty() {
        StubBackend.start(0).use { backend ->
            val driver = openSignup(backend, TWO_PAYERS_CLIENT)
            fillEligibilityForm(driver, "1990-05-17")
            driver.tap("Next")
            assertTrue(driver.waitForText("Your health plan"))
            driver.tap("Your health plan")
            assertTrue(driver.waitForText("Blue Plan"))
            driver.tap("Blue Plan")

            driver.tap("Next")
            assertTrue(driver.waitForText("This field is required"))
            assertFalse(driver.visibleText().contains("Create account"))
        }
    }
}
