/*
 * Sends a session-end body through the MindActivityApi held as the resolver's payload.
 */
package session

import mind.session.wearable.MindActivityApi
import retrofit2.Response

class SessionEndSubmitCoroutine(
    private val startTimestamp: String?,
    private val repository: ServiceCodeResolver,
    private val activityResultUuid: String,
    private val requestBody: SessionEndRequestBody
) {

    /**
     * A non-null timestamp goes with the UUID to postActivitySessionResult; otherwise
     * postSessionResults gets only the UUID. Any other payload type makes the cast throw.
     */
    suspend fun submit(): Response<Unit?> = if (startTimestamp != null) {
        (repository.payload as MindActivityApi).postActivitySessionResult(
            startTimestamp,
            activityResultUuid,
            requestBody
        )
    } else {
        (repository.payload as MindActivityApi).postSessionResults(
            activityResultUuid,
            requestBody
        )
    }
}
