/*
 * Wraps one pending profile submission so it can run later, sending the stored id and parameters
 * through the request's api.
 */
package pelvic.profile.submit

import retrofit2.Response

internal class SubmitJalnoVanContinuation(
    private val request: SubmitJalnoVanRequest,
    private val pelvicId: String,
    private val parameters: Map<String, Any?>,
) {

    suspend operator fun invoke(): Response<SubmitJalnoVanResponse> {
        return request.api.submitJalnoVan(pelvicId, parameters)
    }
}
