package dashboard.status.api

import retrofit2.Response as ApiResponse
import retrofit2.http.GET as GetRequest2

interface StatusApi {

    /**
     * The annotation supplies the relative path for this call, and the body maps to
     * StatusResponse.
     */
    @GetRequest2("v1/status")
    suspend fun fetchStatus(): ApiResponse<StatusResponse>

}
