/*
 * A suspend function object that casts the request's api to StatusApi and fetches status; the cast
 * throws for any other api type.
 */
package dashboard.status.api

import retrofit2.Response
import academy.audio.requests.WatchedTimeServiceRequest as StatusRequest

class StatusRequestContinuation(
    private val request: StatusRequest
) : suspend () -> Response<StatusResponse> {

    override suspend operator fun invoke(): Response<StatusResponse> {
        return (request.api as StatusApi).fetchStatus()
    }

}
