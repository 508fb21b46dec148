package app.session2

import app.ext.toResult
import app.result.Result2
import pelvic.profile.submit.SubmitJalnoVanContinuation
import pelvic.profile.submit.SubmitJalnoVanRequest
import pelvic.profile.submit.SubmitJalnoVanResponse

/**
 * Submits the member's pelvic-profile answers of one form (its token) and gives back the profile
 * the server built from them.
 */
class SubmitJalnoVanUseCase(private val request: SubmitJalnoVanRequest) {

    suspend fun sendUpdate(token: String, body: Map<String, Any?>): Result2<SubmitJalnoVanResponse> =
        request.apiCall { SubmitJalnoVanContinuation(request, token, body)() }.toResult()
}
