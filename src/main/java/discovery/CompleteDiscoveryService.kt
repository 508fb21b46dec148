package discovery

import hO.Response
import jO.POST

/**
 * The call sends no body or parameters.
 */
interface CompleteDiscoveryService {
    /**
     * It is a suspend function, so it must be called from a coroutine.
     */
    @POST("move/v1/discovery/completed")
    suspend fun completeDiscovery(): Response<CompleteDiscoveryResponse>
}
