/*
 * Fetches a session's exercises and, on success, replaces the locally stored Go session with them.
 * The DAO is cleared, the session entity is stored with the caller's group and type, and each
 * exercise is inserted on the injected dispatcher. The API result is returned as is, so on failure
 * the store is left untouched.
 */
package bririro.rotate.usecases

import app.ext.toResult
import app.game.components.toExerciseEntity
import app.game.components.toSessionEntity
import app.result.Result2 as Result
import app.storage.gosession.GoSessionDao
import app.workout.ServiceCodeProvider as ApiClient
import app.workout.WorkoutExercisesRequestInvoke
import app.workout.WorkoutExercisesResponse
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The PT session's exercises (GET v1/physical-therapy/sessions/{session_id}/exercises), kept as the Go session: the
 * session under its group and type, then its exercises.
 */
class GetWorkoutExercisesUseCase(
    private val apiClient: ApiClient,
    private val sessionRepository: GoSessionDao,
    private val mediaHelper: MediaDurationReader,
    private val dispatcher: CoroutineDispatcher,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        sessionId: Int,
        sessionGroup: String,
        sessionType: String,
    ): Result<WorkoutExercisesResponse> {

        // The request's response is cast to Response<Any> to fit apiCall, and the converted result
        // is cast back; these unchecked casts are why the warning is suppressed.
        val apiResult = apiClient.apiCall(
            apiCall = { WorkoutExercisesRequestInvoke(apiClient, sessionId)() as Response<Any> },
        ).toResult() as Result<WorkoutExercisesResponse>

        if (apiResult is Result.Success) {
            val workoutSession = apiResult.data

            // Clearing comes before any insert, so the new session replaces what was stored.
            sessionRepository.deleteAll()
            sessionRepository.insertSession(workoutSession.toSessionEntity(sessionGroup, sessionType))

            withContext(dispatcher) {
                // Only indexes 0, 1 and 2 read durations from their URLs; a fifth exercise, at
                // index 4, gets null for both.
                workoutSession.session.exercises.forEachIndexed { index, exercise ->
                    // Optimisation: Compute duration only for 0, 1, 2 exercise indexes.
                    val durations: Pair<Long?, Long?> =
                        if (index < 3) {
                            val sound = mediaHelper.getDurationFromUrl(exercise.audioUrl)
                            val video = mediaHelper.getDurationFromUrl(exercise.videoUrl)
                            sound to video
                        } else {
                            null to null
                        }

                    // The pair holds audio first and video second, so the two are swapped back
                    // into their named arguments here.
                    val exerciseEntity = exercise.toExerciseEntity(
                        sessionId = sessionId,
                        videoDuration = durations.second,
                        audioDuration = durations.first,
                    )
                    sessionRepository.insertExercise(exerciseEntity)
                }
            }
        }

        return apiResult
    }
}
