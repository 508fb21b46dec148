package dashboard.status.api

import retrofit2.Response as ApiResponse
import academy.audio.requests.WatchedTimeServiceRequest as StatusRequest

class StatusRequestContinuation(
    private val request: StatusRequest
) : suspend () -> ApiResponse<StatusResponse> {

    override suspend operator fun invoke(): ApiResponse<StatusResponse> {
        // This cast throws if request.api is not a StatusApi.
        return (request.api as StatusApi).fetchStatus()
    }

}
