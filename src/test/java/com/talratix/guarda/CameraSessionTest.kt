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
 * movement (handed to the session manager, as the pose inference hands on each frame) is counted, the session moves
 * to the next exercise, and after the last it sends each exercise's result and the finished mark and shows the
 * completed screen. Back leaves midway, and the link starts the session again (CameraSessionLeaveTest); a session
 * whose exercises can't be loaded stays loading (CameraSessionNotLoadedTest); the next exercise in another position
 * opens through the exercise transition (CameraSessionPositionChangeTest). One class each, so each runs in its own
 * JVM (WorkManager).
 */
@RunWith(RobolectricTestRunner::class)
class CameraSessionTest {
    @Test
    fun theSessionCountsEachExerciseThenSendsItsResultsAndShowsTheCompletedScreen() = session { driver, backend ->
        assertTrue(driver.waitForText("Supine marches"))
        march(driver, BodySide.LEFT, BodySide.RIGHT)
        // The next exercise comes after the end-of-exercise sound.
        assertTrue(driver.waitForText("Supine marches, second round"))
        march(driver, BodySide.LEFT, BodySide.RIGHT)

        assertTrue(driver.waitForText(app.getString(R.string.session_completed_heading)))
        val kept = kept(backend)
        assertEquals(setOf("71", "72"), kept.getAsJsonObject("results").keySet())
        assertEquals(2, kept.getAsJsonObject("results").getAsJsonObject("71").get("correct_repetitions").asInt +
            kept.getAsJsonObject("results").getAsJsonObject("71").get("incorrect_repetitions").asInt)
        assertTrue(kept.has("finished"))
    }
}

@RunWith(RobolectricTestRunner::class)
class CameraSessionLeaveTest {
    @Test
    fun backLeavesTheSessionMidwayAndTheLinkStartsItAgain() = session { driver, backend ->
        assertTrue(driver.waitForText("Supine marches"))
        march(driver, BodySide.LEFT)
        assertTrue(driver.waitForText("1 / 2"))
        driver.back()

        // Left: the summary shows, and the session is not marked finished.
        assertTrue(driver.waitForText(app.getString(R.string.session_completed_heading)))
        assertFalse(kept(backend).has("finished"))
        driver.tap(app.getString(R.string.continue_label))
        openSession(driver)
        assertTrue(driver.waitForText("0 / 2"))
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
    fun theNextExerciseInAnotherPositionOpensThroughTheTransitionAndTheSessionGoesOnToTheEnd() =
        session(secondPosition = "sitting") { driver, backend ->
            assertTrue(driver.waitForText("Supine marches"))
            march(driver, BodySide.LEFT, BodySide.RIGHT)
            // The second exercise starts sitting: the transition opens the session screen again, on that exercise.
            assertTrue(driver.waitForText("Supine marches, second round"))
            march(driver, BodySide.LEFT, BodySide.RIGHT)

            assertTrue(driver.waitForText(app.getString(R.string.session_completed_heading)))
            val kept = kept(backend)
            assertEquals(setOf("71", "72"), kept.getAsJsonObject("results").keySet())
            assertTrue(kept.has("finished"))
        }
}

/** A member with a camera session of two rounds of supine marches (2 repetitions each), its link tapped. */
private fun session(exerciseDetails: Boolean = true, secondPosition: String = "lying", job: (AppDriver, StubBackend) -> Unit) {
    StubBackend.start(0).use { backend ->
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        addFrontCamera()
        Algorithms.LIB.reset()
        backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
        val code = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES.getCodeBySide(ExecutionSide.BOTH)
        val details = if (exerciseDetails) """{"71": ${exercise(code, 7, 71, "Supine marches")},
            "72": ${exercise(code, 8, 72, "Supine marches, second round", secondPosition)}}""" else "{}"
        call(Request.Builder().url(backend.baseUrl() + "stub/cv-session").post("""{"email":"ana@example.test",
            "session_id":"5001","session":{"name":"Knee care","session_type":"cv","exercises_by_difficulty":[
            {"difficulty":{"factor":1.0,"type":"normal"},"exercises":[
            {"exercise_code":"$code","session_exercise_id":71,"name":"Supine marches","reps_prescribed":2},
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
    val params = Base64.encodeToString(URLEncoder.encode("""{"sessionId":"5001"}""", "utf-8").toByteArray(), Base64.NO_WRAP)
    driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960269/$params")))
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

private fun exercise(code: Int, id: Int, sessionExerciseId: Int, label: String, position: String = "lying") = """{"serialized_exercise":"",
    "data":{"id":$id,"session_exercise_id":$sessionExerciseId,"series":1,"repeats":2,"hold":0,"interval":0,"resistance":0,
    "origin":"app","sequence":"1","position":"$position","rest_time":2.0,"repeats_increment":0,"are_defaults_editable":false,
    "group":"","type":"","material":"","feedback_type_code":0,"feedback_name":"","order":$id,"prescribed_series":1,
    "has_resistance":false,"conditions":[]},
    "exercise_mappings":{"code":$code,"name":"Supine marches","rest_time":2.0,"has_weight":false,"repeats":2,
    "position":"$position","orientation":"side","sides":[],"constraints":[],"label_patient":"$label"}}"""
