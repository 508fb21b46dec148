/*
 * Loads one workout end to end through the app's own dependency graph against a stub backend under
 * Robolectric. The test points the member's preferences at the stub, seeds a member and one
 * workout there, and logs in over plain HTTP. It stores the returned token before asking the
 * workout repository for the workout. Both preference writes come before the repository call, so
 * they are in place when the fetch runs.
 */
package app.workout5

import app.di3.AppComponent
import app.model3.Activity2
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.call
import com.talratix.guarda.registerMember
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The preview's workout load as the app joins it: the component's repository fetches GET move/v2.1/sessions/{id}
 * from the backend with the member's token, stores it in the app's database and reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutFromBackendTest {

    /**
     * Wire-format workout the stub serves: one exercise, equipment with chair on and weights off,
     * and loop_cue_time sent as a string rather than a number. The id w1 is the one requested
     * below.
     */
    private val workout = """{"id": "w1", "category": "workout", "internal_name": "morning_flow", "name": "Morning flow",
        "level": "beginner", "approx_time_in_min": 12, "focus": "mobility", "equipment": {"chair": true, "weights": false},
        "star_system": {"max": 9, "bonus": 1, "per_exercise": 2, "per_segment": 3, "number_of_segments": 3},
        "exercises": [{"workout_ref_id": "w1", "exercise_id": "e1", "exercise_order": 1, "rest_time_before": 10,
          "cue_2_play_time": 7, "exercise_time": 40, "details": {"id": "e1", "internal_name": "squat", "name": "Squat",
          "focus": "strength", "precautions": {}, "equipment": {"chair": true}, "video_url": "https://cdn/e1.mp4",
          "form_audio_cue1_url": "cue1", "loop_cue_time": "1500"}}]}"""

    @Test
    fun theMembersWorkoutLoadsFromTheBackend() {
        // use closes the stub backend when the block ends, even when an assertion inside it
        // throws.
        StubBackend.start(0).use { backend ->
            val application = RuntimeEnvironment.getApplication() as MemberApplication
            // The repository comes from the application's own component rather than being built in
            // the test, so the wiring exercised is the app's.
            val component = application.componentHolder.generatedComponent() as AppComponent
            val preferences = MemberPreferences(application)
            // Set before any app request, so the app talks to this stub's base URL and not to a
            // real environment.
            preferences.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"move@example.test","password":"secret"}""")
            // Seeds the workout under this member's email; call returns the parsed JSON body of
            // the response.
            call(Request.Builder().url(backend.baseUrl() + "stub/workouts")
                .post("""{"email":"move@example.test","workout":$workout}""".toRequestBody()))
            val login = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"move@example.test","password":"secret"}""".toRequestBody()))
            // The login's access_token goes into patientPassword before the repository fetch
            // starts.
            preferences.patientPassword = login.get("access_token").asString

            // runBlocking collects the whole flow into a list; the flow may emit more than one
            // Result2, so only the last one is inspected.
            val results = runBlocking { component.workoutRepository.get().getWorkoutById("w1").toList() }

            // The casts fail the test unless the final result is a success holding the whiteboard
            // kind of activity.
            val activity = (results.last() as Result2.Success).data as Activity2.Whiteboard
            assertEquals("morning_flow", activity.key)
            // From chair true and weights false, only chair is expected to survive.
            assertEquals(listOf("chair"), activity.equipment.map { it.name })
            assertEquals(listOf("e1"), activity.exercises.map { it.id })
        }
    }
}
