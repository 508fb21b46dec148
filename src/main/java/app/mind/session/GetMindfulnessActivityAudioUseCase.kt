/*
 * Passes the activity id to fetchById, whose repository must wrap a WatchedTimeServiceRequest.
 */
package app.mind.session

import app.result.Result2 as DataResult

class GetMindfulnessActivityAudioUseCase(
    private val fenriTixRepository: FenriTixRepository
) {
    suspend operator fun invoke(activityId: String): DataResult<*> {
        return fenriTixRepository.fetchById(activityId)
    }
}
