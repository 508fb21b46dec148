package com.talratix.guarda

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelStore
import app.garteza.GarteZaViewModel
import app.garteza.addFrontCamera
import app.garteza.publishSupinePose
import app.preferences2.MemberPreferences
import com.google.gson.JsonObject
import com.talratix.guarda.cv.session.ui.base.CVSessionActivity
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import stubs.backend.StubBackend
import java.net.URLEncoder

private val app get() = RuntimeEnvironment.getApplication()
private var timestamp = 1_000L

/**
 * The camera exercise session, from the link a member taps (guarda://screen-2131960269/{params}, naming her session)
 * and the camera granted: the session loads from the backend and opens on its first exercise; the member's recorded
 * movement (handed to the session manager, as the pose inference hands on each frame) is counted against each
 * exercise's own prescription, the session moves to the next exercise, and after the last it sends each exercise's
 * result and the finished mark and opens the session's DPT feedback (deeplink_2131960283/{session}/{group}/{title}/true),
 * whose answers are sent before it closes. Back leaves midway into the same feedback, and the link starts the session
 * again (CameraSessionLeaveTest); a session whose exercises can't be loaded stays loading (CameraSessionNotLoadedTest);
 * the next exercise in another position opens through the exercise transition and goes on with the same running
 * session (CameraSessionPositionChangeTest); back from the background, the session shows its pause and takes the
 * member's movement again (CameraSessionBackgroundTest). One class each, so each runs in its own JVM (WorkManager).
 */
@RunWith(RobolectricTestRunner::class)
class CameraSessionTest {
    @Test
    fun eachExerciseCountsItsOwnRepetitionsThenTheResultsAreSentAndTheFeedbackOpens() = session { driver, backend ->
        assertTrue(driver.waitForText("0 / 3"))
        march(driver, BodySide.LEFT, BodySide.RIGHT, BodySide.LEFT)
        // The next exercise comes after the end-of-exercise sound, configured with its own prescription.
        assertTrue(driver.waitForText("Supine marches, second round"))
        assertTrue(driver.waitForText("0 / 2"))
        march(driver, BodySide.LEFT, BodySide.RIGHT)

        assertTrue(driver.waitForText("How much pain did you feel?"))
        assertTrue(driver.activity is WorkoutResultActivity)
        assertEquals("guarda://screen-2131960283/5001//Knee care/true", driver.activity.intent.dataString)
        val results = kept(backend).getAsJsonObject("results")
        assertEquals(listOf(3, 2), listOf("71", "72").map { results.getAsJsonObject(it).let { r ->
            r["correct_repetitions"].asInt + r["incorrect_repetitions"].asInt } })
        assertTrue(kept(backend).has("finished"))
        // A camera session's feedback asks no reasons: pain, fatigue and rating are sent, and it closes.
        driver.tap("2")
        driver.tap("1", index = 1)
        driver.tap("Very good")
        driver.tap("Send feedback")
        val feedbacks = Request.Builder().url(backend.baseUrl() + "stub/mind?email=ana@example.test")
        var left = 50
        while (call(feedbacks).getAsJsonArray("feedbacks").size() == 0 && left-- > 0) driver.waitFor(200)
        assertEquals(5001, call(feedbacks).getAsJsonArray("feedbacks").first().asJsonObject["session_id"].asInt)
        driver.waitFor(500)
        assertTrue(driver.activity !is WorkoutResultActivity || driver.activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraSessionLeaveTest {
    @Test
    fun backLeavesTheSessionMidwayAndTheLinkStartsItAgain() = session { driver, backend ->
        assertTrue(driver.waitForText("Supine marches"))
        march(driver, BodySide.LEFT)
        assertTrue(driver.waitForText("1 / 3"))
        driver.back()

        // Left: the session's feedback opens, and the session is not marked finished.
        assertTrue(driver.waitForText("How much pain did you feel?"))
        assertTrue(driver.activity is WorkoutResultActivity)
        assertTrue(driver.activity.intent.dataString!!.endsWith("/true"))
        assertFalse(kept(backend).has("finished"))
        // The camera granted, the session's link is the session's own, as the app opens it (not the primer's).
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960271/${sessionParams()}")))
        assertTrue(driver.waitForText("0 / 3"))
        assertTrue(driver.visibleText().contains("Supine marches"))
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraSessionNotLoadedTest {
    @Test
    fun aSessionWhoseExercisesCantBeLoadedStaysLoading() = session(exerciseDetails = false) { driver, backend ->
        driver.waitFor(3_000)
        assertTrue(driver.activity is CVSessionActivity)
        assertTrue(driver.composeNodes().any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) })
        assertFalse(driver.visibleText().any { it.contains("Supine marches") })
        assertEquals(0, kept(backend).getAsJsonObject("results").size())
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraSessionPositionChangeTest {
    @Test
    fun theNextExerciseInAnotherPositionOpensThroughTheTransitionAndGoesOnWithTheSession() =
        session(secondPosition = "sitting") { driver, backend ->
            assertTrue(driver.waitForText("0 / 3"))
            march(driver, BodySide.LEFT, BodySide.RIGHT, BodySide.LEFT)
            // The second exercise starts sitting: the transition opens the session screen again, on that exercise.
            assertTrue(driver.waitForText("Supine marches, second round"))
            march(driver, BodySide.LEFT, BodySide.RIGHT)

            assertTrue(driver.waitForText("How much pain did you feel?"))
            val kept = kept(backend)
            val results = listOf("71", "72").map { kept.getAsJsonObject("results").getAsJsonObject(it) }
            // The second exercise is the session's second of two, and the session began with the first.
            assertEquals(1 to 2, results[1].let { it["exercise_order"].asInt to it["number_exercises"].asInt })
            assertEquals(results[0]["begin_at"].asLong, results[1]["begin_at"].asLong)
            val finished = kept.getAsJsonObject("finished")
            val finishedAt = java.time.Instant.parse(finished["finished_at"].asString).epochSecond
            assertTrue(finished["util_session_time"].asLong >= finishedAt - results[0]["begin_at"].asLong - 1)
        }
}

@RunWith(RobolectricTestRunner::class)
class CameraSessionBackgroundTest {
    @Test
    fun backFromTheBackgroundTheSessionShowsItsPauseAndTakesItsMovementAgain() = session { driver, _ ->
        assertTrue(driver.waitForText("0 / 3"))
        march(driver, BodySide.LEFT)
        assertTrue(driver.waitForText("1 / 3"))
        driver.stopAndRestart()
        val session = sessionViewModel(driver)
        assertTrue(session.state.value.showPause)
        assertTrue(session.sessionManager.job?.isActive == true)
    }
}

/** A member with a camera session of two rounds of supine marches (3 repetitions, then 2), its link tapped. */
private fun session(exerciseDetails: Boolean = true, secondPosition: String = "lying", job: (AppDriver, StubBackend) -> Unit) {
    StubBackend.start(0).use { backend ->
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        addFrontCamera()
        Algorithms.LIB.reset()
        backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
        val code = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES.getCodeBySide(ExecutionSide.BOTH)
        val details = if (exerciseDetails) """{"71": ${exercise(code, 7, 71, "Supine marches", 3)},
            "72": ${exercise(code, 8, 72, "Supine marches, second round", 2, secondPosition)}}""" else "{}"
        call(Request.Builder().url(backend.baseUrl() + "stub/cv-session").post("""{"email":"ana@example.test",
            "session_id":"5001","session":{"name":"Knee care","session_type":"cv","exercises_by_difficulty":[
            {"difficulty":{"factor":1.0,"type":"normal"},"exercises":[
            {"exercise_code":"$code","session_exercise_id":71,"name":"Supine marches","reps_prescribed":3},
            {"exercise_code":"$code","session_exercise_id":72,"name":"Supine marches","reps_prescribed":2}]}]},
            "exercises":$details}""".toRequestBody()))
        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("ana@example.test", "secret")
        openSession(driver)
        job(driver, backend)
    }
}

/** Taps the session's link, asks for the camera on the primer, and the system grants it. */
private fun openSession(driver: AppDriver) {
    driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960269/${sessionParams()}")))
    assertTrue(driver.waitForText(app.getString(R.string.permissions_primer_camera_title)))
    driver.tap(app.getString(R.string.permissions_primer_enable_camera_button_text))
    // Asked once: the system grants it; once granted the primer goes on by itself.
    val request = shadowOf(driver.activity).lastRequestedPermission
    if (request != null) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
    }
    driver.waitFor(1_000)
}

private fun sessionParams() =
    Base64.encodeToString(URLEncoder.encode("""{"sessionId":"5001"}""", "utf-8").toByteArray(), Base64.NO_WRAP)

/** The member, in place, lifts each leg of [sides] in turn: the poses go to the session's manager. */
private fun march(driver: AppDriver, vararg sides: BodySide) {
    val sessionManager = sessionViewModel(driver).sessionManager
    repeat(10) { pose(sessionManager, 0.0, 0.0) }
    driver.waitFor(500)
    for (side in sides) {
        val lift = (0..10).map { it * 9.0 } + (10 downTo 0).map { it * 9.0 }
        lift.forEach { degrees -> if (side == BodySide.LEFT) pose(sessionManager, degrees, 0.0) else pose(sessionManager, 0.0, degrees) }
        repeat(5) { pose(sessionManager, 0.0, 0.0) }
        driver.waitFor(500)
    }
}

private fun pose(sessionManager: com.talratix.sessionmanager.SessionManager, leftHip: Double, rightHip: Double) {
    publishSupinePose(sessionManager, timestamp, leftHip, rightHip)
    timestamp += 33
}

/** The session screen's view model (the newest: after a change of position the one before stays under it), in its
 * navigation entry's store. */
private fun sessionViewModel(driver: AppDriver): GarteZaViewModel {
    val activityStore = (driver.activity as ComponentActivity).viewModelStore
    val navigation = activityStore.keys().mapNotNull { activityStore[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
    val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, *>
    return stores.values.map { it as ViewModelStore }.flatMap { store -> store.keys().mapNotNull { store[it] } }
        .filterIsInstance<GarteZaViewModel>().last()
}

private fun kept(backend: StubBackend): JsonObject =
    call(Request.Builder().url(backend.baseUrl() + "stub/cv-session?email=ana@example.test"))

private fun exercise(code: Int, id: Int, sessionExerciseId: Int, label: String, repeats: Int, position: String = "lying") = """{"serialized_exercise":"",
    "data":{"id":$id,"session_exercise_id":$sessionExerciseId,"series":1,"repeats":$repeats,"hold":0,"interval":0,"resistance":0,
    "origin":"app","sequence":"1","position":"$position","rest_time":2.0,"repeats_increment":0,"are_defaults_editable":false,
    "group":"","type":"","material":"","feedback_type_code":0,"feedback_name":"","order":$id,"prescribed_series":1,
    "has_resistance":false,"conditions":[]},
    "exercise_mappings":{"code":$code,"name":"Supine marches","rest_time":2.0,"has_weight":false,"repeats":$repeats,
    "position":"$position","orientation":"side","sides":[],"constraints":[],"label_patient":"$label"}}"""
