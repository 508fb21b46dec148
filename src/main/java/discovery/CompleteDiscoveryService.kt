/*
 * Retrofit API with one suspending POST that reports discovery as completed.
 */
package discovery

import retrofit2.Response
import retrofit2.http.POST

interface CompleteDiscoveryService {
    @POST("move/v1/discovery/completed")
    suspend fun completeDiscovery(): Response<CompleteDiscoveryResponse>
}
