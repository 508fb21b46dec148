package hub.usecase

import app.ext.toResult
import app.hub2.HubResponse
import app.hub2.hubRequest
import app.result.Result2
import authentication.recoverpassword.token.ServiceCodeRequest
import retrofit2.Response

/**
 * Loads the hub (GET v2/hub): the programs the member may discover, on-call and triage flags.
 */
class GetHubUseCase internal constructor(private val request: ServiceCodeRequest) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result2<HubResponse> =
        request.apiCall { hubRequest(request)() as Response<Any> }.toResult() as Result2<HubResponse>
}
