package com.talratix.guarda

import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.move.prescription.ui.PrescriptionActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Move member's first prescription is ready (the FirstPrescription push): after her login the Move home opens the
 * first prescription's intro (PrescriptionActivity), which goes on to her week plan with the workout planned in it.
 */
@RunWith(RobolectricTestRunner::class)
class FirstPrescriptionTest {

    @Test
    fun theFirstPrescriptionPushOpensTheIntroAndThenTheWeekPlan() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/workouts").post(
                """{"email":"mo@example.test","week_day":"friday","workout":{"id":"w2","category":"workout",
                   "internal_name":"evening_flow","name":"Evening flow","approx_time_in_min":10,"focus":"mobility"}}"""
                    .toRequestBody()).build()).execute().close()
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("action", "FirstPrescription") }))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")

            var left = 100
            while (driver.activity !is PrescriptionActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is PrescriptionActivity)
            // The intro stays three seconds, then the week plan replaces it.
            driver.waitFor(1000)
            assertFalse(driver.visibleText().any { it.contains("Evening flow") })
            assertTrue(driver.waitForText("Evening flow"))
        }
    }
}
