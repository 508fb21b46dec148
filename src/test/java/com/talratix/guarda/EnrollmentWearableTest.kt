package com.talratix.guarda

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * An enrollment resumed at the wearable step (WearableSearchScreen): with no watch linked, the member goes on to the
 * brand list, which shows the stub's brands; the model picked on the brand's model step (WearableSearchViewModel) is
 * saved in the stub and the next step opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentWearableTest {

    @Test
    fun theStubsWearablesShowAndThePickedModelIsSavedAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"wearable_selection","type":"wearable_selection"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"wearable_selection","type":"wearable_selection","configs":{"wearables":{"options":[
                {"brand":"Fitbit","type":"common","icon":"fitbit","models":["Charge 6"]},
                {"brand":"Garmin","type":"other","icon":"garmin","models":["Venu 3"]}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Connect your watch"))
            driver.tap("Have another wearable? Click here")
            assertTrue(driver.waitForText("Fitbit"))
            driver.tap("Fitbit")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Charge 6"))
            driver.tap("Charge 6")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Rita Costa"))
            assertEquals("Charge 6", backend.keptAnswer("wearable_selection")!!.get("wearable").asString)
        }
    }
}

/**
 * An unsupported model (the custom-wearables step's list) opens the unsupported step, whose Continue goes back to the
 * models, and nothing is saved (its own class: WorkManager starts once a process).
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentWearableUnsupportedTest {

    @Test
    fun anUnsupportedModelIsNotSavedAndGoesBackToTheModels() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"wearable_selection_with_custom_wearables","type":"wearable_selection"},
                "steps":[{"key":"wearable_selection_with_custom_wearables","type":"wearable_selection","configs":{"wearables":{
                "options":[{"os":"android","brands":[{"key":"Acme","icon":"acme","compatible":false,
                "models":[{"key":"X1","icon":"x1","compatible":false}]}]}]}}}]"""
            )
            assertTrue(driver.waitForText("Connect your watch"))
            driver.tap("Have another wearable? Click here")
            driver.tap("Acme")
            driver.tap("Continue")
            driver.tap("X1")
            driver.tap("Continue")
            assertTrue(driver.waitForText("We can't pair your Acme wearable with the program."))
            driver.waitFor(2000)
            driver.tap("Continue")
            assertTrue(driver.waitForText("X1"))
            assertNull(backend.keptAnswer("wearable_selection_with_custom_wearables"))
        }
    }
}

/**
 * With no wearable of her own, the member taps the brand list's "Don't have a wearable?": the gift step opens, and
 * its Continue saves the wearable step's answer (no wearable) in the stub and opens the next step.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentWearableGiftTest {

    @Test
    fun noWearableOpensTheGiftStepWhoseContinueSavesTheAnswerAndOpensTheNextStep() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"wearable_selection","type":"wearable_selection"},"trainers":[$TRAINER_RITA],
                "steps":[{"key":"wearable_selection","type":"wearable_selection","configs":{"wearables":{"options":[
                {"brand":"Fitbit","type":"common","icon":"fitbit","models":["Charge 6"]}]}}},
                {"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Connect your watch"))
            driver.tap("Have another wearable? Click here")
            assertTrue(driver.waitForText("Fitbit"))
            driver.tap("Don't have a wearable? Tap here")
            assertTrue(driver.waitForText("We'll send you a wearable"))
            driver.waitFor(2000)
            driver.tap("Continue")
            assertTrue(driver.waitForText("Rita Costa"))
            val answer = backend.keptAnswer("wearable_selection")!!
            assertEquals("none", answer.get("wearable").asString)
            assertEquals(false, answer.get("compatible").asBoolean)
        }
    }
}

/**
 * A compatible model of the custom-wearables step is saved as that step's answer, with its brand, and the next step
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentCustomWearablesTest {

    @Test
    fun aCompatibleModelIsSavedWithItsBrandAndTheNextStepOpens() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null).resumeEnrollment(
                backend, """"next_step":{"key":"wearable_selection_with_custom_wearables","type":"wearable_selection"},
                "trainers":[$TRAINER_RITA],"steps":[{"key":"wearable_selection_with_custom_wearables","type":"wearable_selection",
                "configs":{"wearables":{"options":[{"os":"android","brands":[{"key":"Acme","icon":"acme","compatible":true,
                "models":[{"key":"X1","icon":"x1","compatible":true}]}]}]}}},{"key":"trainer_selection","type":"trainer_selection"}]"""
            )
            assertTrue(driver.waitForText("Connect your watch"))
            driver.tap("Have another wearable? Click here")
            driver.tap("Acme")
            driver.tap("Continue")
            driver.tap("X1")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Rita Costa"))
            val answer = backend.keptAnswer("wearable_selection_with_custom_wearables")!!
            assertEquals("Acme", answer.get("brand").asString)
            assertEquals("X1", answer.get("model").asString)
            assertNull(backend.keptAnswer("wearable_selection"))
        }
    }
}
