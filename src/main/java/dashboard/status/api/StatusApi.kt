package dashboard.status.api

import http.GetRequest2
import network.ApiResponse

interface StatusApi {

    /**
     * The annotation supplies the relative path for this call, and the body maps to
     * StatusResponse.
     */
    @GetRequest2("v1/status")
    suspend fun fetchStatus(): ApiResponse<StatusResponse>

}
