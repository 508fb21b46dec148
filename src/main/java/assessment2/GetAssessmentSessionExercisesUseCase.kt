/*
 * Fetches a session's exercises from the API and replaces the locally stored session with them. If
 * the call does not succeed, the result is returned at once and storage is left as it was.
 * Otherwise the DAO is cleared, the session entity is inserted, and each exercise is inserted on
 * the given dispatcher, with media durations attached only to the first three. The same success
 * result is returned to the caller.
 */
package assessment2

import app.ext.toResult
import app.game.components.toExerciseEntity
import app.game.components.toSessionEntity
import app.result.Result2
import app.storage.gosession.GoSessionDao
import app.workout.ServiceCodeProvider
import app.workout.WorkoutExercisesResponse
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAssessmentSessionExercisesUseCase(
    private val api: ServiceCodeProvider,
    private val sessionRepository: GoSessionDao,
    private val mediaHelper: MediaDurationReader,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        sessionId: Int,
        sessionName: String,
        sessionType: String
    ): Result2<*> {
        val result = api.apiCall { api.getSessionExercises(sessionId) }.toResult()
        if (result !is Result2.Success) return result

        // The success payload is cast to WorkoutExercisesResponse, so a payload of any other type
        // throws here.
        val response = result.data as WorkoutExercisesResponse

        // Stored session data is cleared only after a successful fetch, so that just this session
        // remains.
        sessionRepository.deleteAll()

        val entity = response.toSessionEntity(sessionName, sessionType)

        sessionRepository.insertSession(entity)

        withContext(dispatcher) {
            response.session.exercises
                .forEachIndexed { index, exercise ->
                    // Media durations are only resolved for the first three exercises
                    val (audioDuration: Long?, videoDuration: Long?) = if (index < 3) {
                        // For example, with five exercises, indices 0 to 2 get durations read from
                        // their audio and video URLs, while 3 and 4 are stored with null
                        // durations.
                        with(mediaHelper) {
                            val audioDuration = exercise.audioUrl.getDurationFromUrl()
                            val videoDuration = exercise.videoUrl.getDurationFromUrl()
                            audioDuration to videoDuration
                        }
                    } else null to null

                    val exerciseEntity =
                        exercise.toExerciseEntity(sessionId, videoDuration, audioDuration)
                    sessionRepository.insertExercise(exerciseEntity)
                }
        }
        return result
    }
}
