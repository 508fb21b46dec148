package bririro.rotate.usecases

import ext.toResult
import components.toExerciseEntity
import components.toSessionEntity
import app.result.Result2 as Result
import app.storage.gosession.GoSessionDao
import workout.ApiClient
import app.workout.WorkoutExercisesRequestInvoke
import app.workout.WorkoutExercisesResponse
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetWorkoutExercisesUseCase(
    private val apiClient: ApiClient,
    private val sessionRepository: GoSessionDao,
    private val mediaHelper: MediaDurationReader,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(
        sessionId: Int,
        sessionStartDate: String,
        sessionEndDate: String,
    ): Result<WorkoutExercisesResponse> {

        val apiResult = apiClient.apiCall(
            block = WorkoutExercisesRequestInvoke(apiClient = apiClient, sessionId = sessionId),
        ).toResult()

        if (apiResult is Result.Success) {
            val workoutSession = apiResult.data

            // Deletes every stored session before inserting, so only this fetched session stays
            // stored; a failed call leaves storage as it was.
            sessionRepository.deleteAll()
            sessionRepository.insertSession(
                workoutSession.toSessionEntity(
                    startDate = sessionStartDate,
                    endDate = sessionEndDate,
                ),
            )

            // Duration reads and exercise inserts run on the injected dispatcher; the session
            // insert above runs on the caller's context.
            withContext(dispatcher) {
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

                    val exerciseEntity = exercise.toExerciseEntity(
                        sessionId = sessionId,
                        soundDuration = durations.first,
                        videoDuration = durations.second,
                    )
                    sessionRepository.insertExercise(exerciseEntity)
                }
            }
        }

        // The API result is returned as is, success or failure, once storage is done.
        return apiResult
    }
}
