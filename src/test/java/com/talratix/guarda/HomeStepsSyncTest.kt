package com.talratix.guarda

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import app.preferences2.MemberPreferences
import androidx.work.WorkManager
import com.google.android.gms.fitness.Fitness
import com.talratix.guarda.health.ui.GoogleFitPermissionActivity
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
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The home's steps sync: a member who tracks her steps opens the home, whose loaded sections hand her last synced
 * day (GET v4/me, step_count) to the sync; without Google Fit's access yet, the app asks for it first
 * (GoogleFitPermissionActivity, with the day to sync from); refused, that screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStepsSyncTest {

    @Test
    fun theHomeAsksForFitAccessToSyncFromTheLastSyncedDay() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            MemberPreferences(app).isStepsTrackingEnabled = true
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"ana@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null}}}""".toRequestBody()
            ).build()).execute().close()
            call(Request.Builder().url(backend.baseUrl() + "stub/steps").post(
                """{"email":"ana@example.test","days":{"2026-03-01":800,"2026-03-04":1500}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            var left = 100
            while (driver.activity !is GoogleFitPermissionActivity && left-- > 0) driver.waitFor(100)
            val asked = driver.activity as GoogleFitPermissionActivity
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            assertEquals("2026-03-04", day.format(asked.intent.getSerializableExtra("date_last_sync")))

            val request = shadowOf(asked).lastRequestedPermission
            asked.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            driver.waitFor(500)
            assertTrue(asked.isFinishing)
        }
    }
}

/**
 * The Google Fit access the home asks for, granted: the activity recognition permission, then Fit's access (the
 * sign-in's answer, given by the test); the steps sync from her last synced day is then scheduled and run.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleFitAccessTest {

    @Test
    fun theGrantedAccessSchedulesTheStepsSync() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            MemberPreferences(app).isStepsTrackingEnabled = true
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"ana@example.test","sections":{"pt_info":{"name":"Rui Costa","photo":null}}}""".toRequestBody()
            ).build()).execute().close()
            // Her last sync was two days ago, before the day ended; the phone counted that day's steps and yesterday's.
            val day = { ago: Int -> Calendar.getInstance().apply { add(Calendar.DATE, -ago); set(Calendar.HOUR_OF_DAY, 12) }.time }
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            call(Request.Builder().url(backend.baseUrl() + "stub/steps").post(
                """{"email":"ana@example.test","days":{"${date.format(day(2))}":800}}""".toRequestBody()))
            Fitness.recordSteps(app, day(2).time, 1200)
            Fitness.recordSteps(app, day(1).time, 3000)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            var left = 100
            while (driver.activity !is GoogleFitPermissionActivity && left-- > 0) driver.waitFor(100)
            val request = shadowOf(driver.activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
            shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_GRANTED))

            // Google Fit's access is asked of the sign-in (a service this test answers): granted, the steps sync is
            // scheduled, the screen closes and WorkManager runs the sync, which sends the days since the last sync.
            val access = driver.waitForStartedIntent()!!
            assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", access.component?.className)
            shadowOf(app).nextStartedActivity
            val asked = driver.activity
            assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("StepsSyncWorker").get().isEmpty())
            shadowOf(asked).receiveResult(access, Activity.RESULT_OK, null)
            driver.waitFor(500)
            assertTrue(asked.isFinishing)
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("StepsSyncWorker").get().size)
            val kept = { call(Request.Builder().url(backend.baseUrl() + "stub/steps?email=ana@example.test")) }
            left = 100
            while (kept().size() < 2 && left-- > 0) driver.waitFor(100)
            assertEquals(mapOf(date.format(day(2)) to 1200, date.format(day(1)) to 3000),
                kept().entrySet().associate { it.key to it.value.asInt })
        }
    }
}
