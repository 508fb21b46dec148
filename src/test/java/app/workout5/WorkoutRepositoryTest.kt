/*
 * Tests the workout repository alone: a fake session API answers with a prepared response, and a
 * real in-memory Room database stores it. The repository is built from that API, the dao and a
 * proxy feature toggle, and its flow is collected to the end. The assertions check both the stored
 * row and the mapped activity. Each test gets a fresh test instance and so a fresh database, which
 * is closed after the test.
 */
package app.workout5

import androidx.room.Room
import app.featureflags.MoveRemoteFeatureToggle
import app.model3.Activity2
import app.network.ApiService
import app.result.Result2
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.domain.Level
import com.talratix.guarda.storage.database.Database
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import workout.data.StarSystemResponse
import workout.data.WorkoutExercise
import workout.data.WorkoutExerciseDetail
import workout.data.WorkoutResponse
import workout.data.WorkoutSessionApi

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkoutRepositoryTest {

    /**
     * Main-thread queries are allowed because runBlocking runs the repository and the dao reads on
     * the test thread itself.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The dao is built directly over the concrete database, so the repository and the assertions
     * share one in-memory store.
     */
    private val dao = MoveWorkoutDaoImpl(database as Database_Impl)

    /**
     * Runs after each test and releases that test's database.
     */
    @After
    fun close() = database.close()

    /**
     * Builds the feature toggle as a dynamic proxy: isStarSystemEnabled answers the given flag,
     * and every other method of the interface answers null.
     */
    private fun toggle(starSystem: Boolean) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(MoveRemoteFeatureToggle::class.java)
    ) { _, method, _ -> if (method.name == "isStarSystemEnabled") starSystem else null } as MoveRemoteFeatureToggle

    /**
     * Builds one exercise of workout w1 with fixed timings, 40 seconds of exercise and a cue at 7.
     * Only chair is enabled, and the loop start is given as the string "1500".
     */
    private fun exercise(id: String, order: Int, restBefore: Int) = WorkoutExercise(
        workoutRefId = "w1", exerciseId = id, exerciseOrder = order, restTimeBeforeInSeconds = restBefore,
        cue2PlayTime = 7, exerciseTimeInSeconds = 40,
        details = WorkoutExerciseDetail(
            id = id, internalName = "squat_$id", name = "Squat $id", focus = "strength",
            precautionsResponse = emptyMap(), equipmentResponse = mapOf("chair" to true),
            exerciseNameAudioCueUrl = null, videoUrl = "https://cdn/$id.mp4", formAudioCue1Url = "cue1",
            formAudioCue2Url = null, thumbnailUrl = null, loopCueTimeInMillis = "1500",
        ),
    )

    /**
     * Builds the same workout with only its category varied. The exercises are listed e2 before e1
     * on purpose, so the ordering by exerciseOrder can be seen.
     */
    private fun workout(category: String) = WorkoutResponse(
        id = "w1", category = category, key = "morning_flow", name = "Morning flow", level = "beginner",
        notes = null, approxTimeInMin = 12, thumbnailUrl = "https://cdn/w1.png", backgroundMusic = "music",
        equipment = mapOf("chair" to true, "weights" to false), focus = "mobility", video = null,
        starSystem = StarSystemResponse(max = 9, bonus = 1, perExercise = 2, perSegment = 3, segments = 3),
        exercises = listOf(exercise("e2", order = 2, restBefore = 15), exercise("e1", order = 1, restBefore = 10)),
    )

    /**
     * Builds a repository wired to a fake API, the shared dao and a toggle with the given
     * star-system flag.
     */
    private fun repository(answer: WorkoutResponse, starSystem: Boolean): WorkoutRepository {
        val api = object : WorkoutSessionApi {
            // Answers every id with the same prepared response, so the id passed to getWorkoutById
            // is never checked here.
            override suspend fun fetchSession(id: String): Response<WorkoutResponse> = Response.success(answer)
        }
        return WorkoutRepository(ApiService(api), dao, toggle(starSystem))
    }

    @Test
    fun fetchedWorkoutIsStoredAndReadBackAsWhiteboard() = runBlocking {
        // Category "workout" with the toggle on is the case that should give a whiteboard with its
        // star system kept.
        val results = repository(workout("workout"), starSystem = true).getWorkoutById("w1").toList()

        val activity = (results.last() as Result2.Success).data as Activity2.Whiteboard
        // Reads the stored row back through the dao to check that category "workout" was saved as
        // WHITEBOARD, not only mapped that way.
        assertEquals(WorkoutEntity.Type.WHITEBOARD, dao.prepareQuery("w1").first()!!.workout.type)
        assertEquals("morning_flow", activity.key)
        assertEquals(Level.BEGINNER, activity.level)
        assertEquals(Focus.MOBILITY, activity.focus)
        assertEquals(12, activity.approxTimeInMin)
        // Only enabled equipment is kept.
        assertEquals(listOf("chair"), activity.equipment.map { it.name })
        assertEquals(9, activity.starSystem?.max)
        // Exercises come back in their order, with the rest before each one and the loop start parsed.
        assertEquals(listOf("e1", "e2"), activity.exercises.map { it.id })
        // After sorting by order, e1 (rest 10) comes before e2 (rest 15), giving [10, 15] although
        // the response lists 15 first.
        assertEquals(listOf(10, 15), activity.exercises.map { it.preparationTimeInSec })
        assertEquals(40, activity.exercises.first().durationInSec)
        // The string "1500" from the response is parsed to the Long 1500.
        assertEquals(1500L, activity.exercises.first().playingLoopFromInMillis)
        assertEquals("https://cdn/e1.mp4", activity.exercises.first().video)
    }

    @Test
    fun starSystemIsDroppedWhenTheToggleIsOff() = runBlocking {
        // Category "class" with the toggle off, while the response still carries a star system.
        val results = repository(workout("class"), starSystem = false).getWorkoutById("w1").toList()

        val activity = (results.last() as Result2.Success).data
        // Category "class" maps to the class-session kind rather than to a whiteboard.
        assertTrue(activity is Activity2.ClassSession)
        // The star system is null only because of the toggle, since the response has one with max
        // 9.
        assertNull(activity.starSystem)
    }
}
