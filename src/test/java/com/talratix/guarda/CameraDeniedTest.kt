package com.talratix.guarda

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.bririro.ui.BririRoIntroActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import java.util.Base64

/*
 * The camera refused on the permission primer: the primer moves to the camera-denied screen. While the camera stays
 * refused, its button opens the reason prompt (the session intro, for a session without the camera) when the camera
 * was not on for the app, and otherwise the settings sheet, which opens the app's system settings. One class each, so each runs in its
 * own JVM (WorkManager).
 */

/**
 * Opens the primer, as the session's link does (with its [params]), for a member of [unit], and refuses the camera as
 * the system would; then [check]s.
 */
private fun refuseTheCamera(cameraWasOn: Boolean, unit: String = "move", params: String = "e30=",
                            check: (AppDriver, Application) -> Unit) {
    StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        val component = (app as MemberApplication).componentHolder.generatedComponent() as AppComponent
        runBlocking { component.cvPreferences.get().cvInAppEnabled.set(cameraWasOn) }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"],"unit":"$unit"}""")
        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("ana@example.test", "secret")

        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960269/$params")))
        assertTrue(driver.waitForText(app.getString(R.string.permissions_primer_camera_title)))
        driver.tap(app.getString(R.string.permissions_primer_enable_camera_button_text))
        val request = shadowOf(driver.activity).lastRequestedPermission
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        check(driver, app)
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraDeniedTest {

    @Test
    fun refusingTheCameraShowsTheDeniedScreen() = refuseTheCamera(cameraWasOn = false) { driver, app ->
        assertTrue(driver.waitForText(app.getString(R.string.camera_denied_title)))
        // The PT session the prompt goes on with: neither the camera session's holder nor the link names one here, so
        // the intro reads 0.
        val url = MemberPreferences(app).environmentUrl
        OkHttpClient().newCall(Request.Builder().url(url + "stub/pt-sessions").post("""{"email":"ana@example.test",
            "session":{"id":0,"exercises":[{"id":7,"name":"Squat","video_url":"${url}squat.mp4","audio_url":"${url}squat.mp3",
            "sequence":"1"}]}}""".toRequestBody()).build()).execute().close()
        driver.tap(app.getString(R.string.camera_denied_allow))
        // The reason prompt is the session intro (guarda://screen-2131960265), the reason given: its disclaimer, then
        // the rotate-phone step, which keeps the session's exercises and opens the workout.
        assertTrue(driver.waitForText(app.getString(R.string.bririro_disclaimer_does_title)))
        assertTrue(driver.activity is BririRoIntroActivity)
        driver.tap(app.getString(R.string.bririro_disclaimer_got_it), settle = false)
        assertTrue(driver.waitForText(app.getString(R.string.workout_rotate_phone_title)))
        assertEquals("workout", driver.waitForStartedIntent(20_000)?.data?.host)
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraDeniedSettingsTest {

    @Test
    fun aCameraThatWasOnIsAllowedInTheAppSettings() = refuseTheCamera(cameraWasOn = true) { driver, app ->
        assertTrue(driver.waitForText(app.getString(R.string.camera_denied_off_title)))
        driver.tap(app.getString(R.string.camera_denied_turn_on))
        assertTrue(driver.waitForText(app.getString(R.string.camera_denied_settings_open)))
        driver.tap(app.getString(R.string.camera_denied_settings_open), settle = false)
        val settings = driver.waitForStartedIntent()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }
}

/**
 * A DPT member goes on without the camera from her session's link: past the rotate-phone step the link's session's
 * two exercises play in the workout player, each with its own name and time (its clip once a repetition), each one's
 * result goes to the backend under that session as it ends, and the session's DPT feedback opens (not a camera
 * session), whose answers are sent (a screen tall enough to show its reasons and its button).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CameraDeniedGoSessionTest {

    @Test
    fun theSessionPlaysWithoutTheCameraAndItsFeedbackIsSent() = refuseTheCamera(cameraWasOn = false, unit = "dpt",
        params = Base64.getEncoder().encodeToString("""{"sessionId":"5120","sessionGroup":"knee-a"}""".toByteArray()),
    ) { driver, app ->
        assertTrue(driver.waitForText(app.getString(R.string.camera_denied_title)))
        val url = MemberPreferences(app).environmentUrl
        fun exercise(id: Int, name: String, reps: Int) = """{"id":$id,"code":$id,"session_exercise_id":${id * 10 + 1},
            "series":1,"repeats":$reps,"repeats_increment":1,"prescribed_series":1,"name":"$name","order":$id,
            "sequence":"1","video_url":"${url}stub/clips/$name.mp4","audio_url":"${url}stub/clips/$name.wav"}"""
        OkHttpClient().newCall(Request.Builder().url(url + "stub/pt-sessions").post("""{"email":"ana@example.test",
            "session":{"id":5120,"exercises":[${exercise(7, "Squat", 6)},${exercise(8, "Lunge", 8)}]}}""".toRequestBody())
            .build()).execute().close()
        driver.tap(app.getString(R.string.camera_denied_allow))
        assertTrue(driver.waitForText(app.getString(R.string.bririro_disclaimer_does_title)))
        driver.tap(app.getString(R.string.bririro_disclaimer_got_it), settle = false)

        // The workout's preparation holds the Go session; Ready plays it.
        assertTrue(driver.waitForText(app.getString(R.string.string_http_error), 30_000))
        driver.tap(app.getString(R.string.workout_setup_ready))
        // Each exercise plays its clip (one second) once a repetition: 6 s, then 8 s.
        for ((name, time) in listOf("Squat" to "0:06", "Lunge" to "0:08")) {
            var left = 200
            while (!driver.visibleText().containsAll(listOf(name, time)) && left-- > 0) driver.waitFor(100)
            assertTrue(name, driver.visibleText().containsAll(listOf(name, time)))
        }

        assertTrue(driver.waitForText("How much pain did you feel?", 30_000))
        assertTrue(driver.activity.intent.dataString!!.let { it.startsWith("guarda://screen-2131960283/5120/") && it.endsWith("/false") })
        val data = Request.Builder().url(url + "stub/member-data?email=ana@example.test")
        val results = call(data).getAsJsonObject("pt_sessions").getAsJsonObject("5120").getAsJsonObject("results")
        assertEquals(listOf(6, 8), listOf("71", "81").map { results.getAsJsonObject(it)["correct_repetitions"].asInt })
        driver.tap("2")
        driver.tap("1", index = 1)
        driver.tap("Very good")
        driver.tap("Send feedback")
        val feedbacks = Request.Builder().url(url + "stub/mind?email=ana@example.test")
        var left = 50
        while (call(feedbacks).getAsJsonArray("feedbacks").size() == 0 && left-- > 0) driver.waitFor(200)
        assertEquals(5120, call(feedbacks).getAsJsonArray("feedbacks").first().asJsonObject["session_id"].asInt)
    }
}
