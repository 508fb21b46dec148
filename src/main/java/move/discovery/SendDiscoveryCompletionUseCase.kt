/*
 * Reports discovery completion to the server at most once, using a stored preference flag as the
 * guard. A successful call sets the flag and yields Success(true) only when the response marks the
 * completion as accepted. Error and loading results pass through unchanged.
 */
package move.discovery

import app.ext.toResult
import app.chipper2.EventLogger
import app.academy.watchedtime.ServiceEndpoints
import discovery.CompleteDiscoveryResponse
import discovery.CompleteDiscoveryService
import retrofit2.Response
import app.preferences2.MovePreferences
import app.result.ApiResultFallback
import app.result.Result2

class SendDiscoveryCompletionUseCase(
    private val movePreference: MovePreferences,
    private val apiClient: ServiceEndpoints
) {
    private val logger: EventLogger by lazy { EventLogger("SendDiscoveryCompletionUseCase") }
    suspend operator fun invoke(): Result2<Boolean> {
        if (movePreference.discoveryCompletionSent.get()) {
            logger.debug("Discovery completion request already sent, skipping discovery complete request")
            return Result2.Success(false)
        }
        return when (val call = apiClient.apiCall { (apiClient.endpoints as CompleteDiscoveryService).completeDiscovery() as Response<Any> }.toResult()) {
            is Result2.Success -> try {
                val response = call.data as CompleteDiscoveryResponse
                logger.debug("Discovery completion request sent successfully")
                // The flag is set before accepted is read, so a reply that is not accepted still
                // stops later calls.
                movePreference.discoveryCompletionSent.set(true)
                // Null data and a null accepted both count as false.
                val result = response.data?.accepted ?: false
                if (result) { logger.debug("Discovery completion was accepted")
                    Result2.Success(true) } else { logger.debug("Discovery completion was not accepted")
                    Result2.Success(false) }
            } catch (e: Exception) {
                logger.error("failed to map result: ${e.message}")
                ApiResultFallback
            }
            is Result2.ErrorResult -> call
            is Result2.Loading -> call
        }
    }
}
