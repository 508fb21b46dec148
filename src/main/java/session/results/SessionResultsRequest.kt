/*
 * Passes a session id and a results body to BloomApi.saveSessionResults inside
 * BaseRequest.execute. The request is typed to SessionResultsResponse and tagged with the
 * BLOOM_RESULTS_BY_SESSION_ID service code.
 */
package session.results

import app.network.request.BaseRequest
import bloom.api.BloomApi
import com.talratix.guarda.network.events.ServiceCode

class SessionResultsRequest(
    val repository: BloomApi
) : BaseRequest<SessionResultsResponse>() {
    override val serviceCode get() = ServiceCode.BLOOM_RESULTS_BY_SESSION_ID

    suspend fun invoke(sessionId: String, body: SessionResultsRequestBody) = execute {
        repository.saveSessionResults(sessionId, body)
    }

}
