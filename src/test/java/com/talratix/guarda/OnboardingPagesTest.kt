/*
 * Two scenarios share the same setup, an edited Move workout with editReason "pain_increase", and
 * differ only in whether the stub holds precision-of-care onboarding pages. Each one logs in, taps
 * the workout on the Move home, ends on WorkoutPreviewActivity and then reads the
 * onboarding-completed flag from the app's Hilt AppComponent. With pages, the last page's
 * go_to_workout button must set the flag; without pages, the app goes straight to the preview and
 * the flag stays unset. The page helper builds the JSON for each page.
 */
package com.talratix.guarda

import app.di3.AppComponent
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import com.talratix.guarda.onboarding.ui.OnboardingActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * Mo's therapist edited her week's workout: tapped on her Move home, it first opens the precision-of-care
 * onboarding (GET move/v1/precision_care_onboarding), whose pages she goes through; the last one's button marks it
 * seen and opens the workout's preview.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {

    @Test
    fun anEditedWorkoutOpensThePrecisionOfCarePagesFirst() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(editReason = "pain_increase")
            // The pages are stored under before_workout, with after_workout left empty. Their
            // cta_action values, continue and go_to_workout, decide what each page's button does.
            call(Request.Builder().url(backend.baseUrl() + "stub/onboarding").post(
                """{"email":"mo@example.test","type":"precision_care","onboarding":{"after_workout":[],"before_workout":[
                   ${page("poc_intro", 1, "We adapted your plan", "continue")},
                   ${page("poc_ready", 2, "Start my workout", "go_to_workout")}]}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")

            assertTrue(driver.waitForText("We adapted your plan"))
            assertTrue(driver.activity is OnboardingActivity)
            // "We adapted your plan" is the first page's cta_copy, so this taps its continue
            // button.
            driver.tap("We adapted your plan")
            assertTrue(driver.waitForText("Start my workout"))
            driver.tap("Start my workout")

            // The preview's exercise count is the sign that the preview has loaded.
            assertTrue(driver.waitForText("1 exercise"))
            assertTrue(driver.activity is WorkoutPreviewActivity)
            // The flag is read through the app's own Hilt component, cast from the application via
            // GeneratedComponentManager.
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // The read runs inside runBlocking so the test waits for the value before asserting.
            assertTrue(runBlocking { component.precisionOfCarePreferences.get().isPrecisionOfCareOnboardingCompleted.get() })
        }
    }

    /**
     * Builds one page: order sets both page_order and progress.current out of a fixed total of 2,
     * and cta_ms_to_appear 0 shows the button at once. For example, page("poc_ready", 2, …) gives
     * progress 2 of 2 and the analytics event "poc_poc_ready".
     */
    private fun page(key: String, order: Int, cta: String, action: String) =
        """{"page_key":"$key","page_order":$order,"cta_copy":"$cta","cta_action":"$action","cta_ms_to_appear":0,
           "cta_analytics_event":"poc_$key","background_type":"light","progress":{"current":$order,"total":2},
           "rive_animation_top":{"url":"poc_top.riv"},"rive_animation_bottom":{"url":"poc_bottom.riv"}}"""
}

/**
 * With no precision-of-care onboarding on the backend (no content), the loading screen goes on to the workout, and the
 * onboarding is not marked seen: the next edited workout asks for it again.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingNoPagesTest {

    @Test
    fun anEditedWorkoutWithNoOnboardingOpensItsPreview() {
        // Only the workout is stored; no onboarding is posted to the stub for this member.
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout(editReason = "pain_increase")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")

            // Reaching the same preview without any page shows that the loading screen moved on by
            // itself.
            assertTrue(driver.waitForText("1 exercise"))
            assertTrue(driver.activity is WorkoutPreviewActivity)
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // The flag must stay unset, so the next edited workout asks for the onboarding again.
            assertFalse(runBlocking { component.precisionOfCarePreferences.get().isPrecisionOfCareOnboardingCompleted.get() })
        }
    }
}
