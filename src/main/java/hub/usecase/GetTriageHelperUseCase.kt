/*
 * Runs the triage call through the shared request's apiCall and returns a typed Result2, whose
 * redirectUrl HubViewModel.onTriageClick opens.
 */
package hub.usecase

import app.ext.toResult
import app.hub2.HubService
import app.result.Result2
import app.triage.TriageHelperResponse
import authentication.recoverpassword.token.ServiceCodeRequest
import retrofit2.Response

/**
 * Asks the backend for the triage helper (POST v1/triage, no body).
 */
class GetTriageHelperUseCase internal constructor(private val request: ServiceCodeRequest) {

    /**
     * apiCall takes Response<Any>, so the service response is widened and the result cast back
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result2<TriageHelperResponse> =
        request.apiCall { (request.api as HubService).getTriage() as Response<Any> }.toResult() as Result2<TriageHelperResponse>
}
