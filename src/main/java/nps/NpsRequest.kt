/*
 * Lets callers invoke the class like a function: it packs the four values into one request body
 * and posts it through NpsApi.
 */
package nps

import retrofit2.Response

class NpsRequest(private val apiHolder: NpsApi) {

    suspend operator fun invoke(
        recommendationLevel: Int,
        description: String?,
        origin: String?,
        allowsFeedbackUse: Boolean
    ): Response<Unit> {
        // Returns the Response unchecked, so the caller must handle error status codes.
        return apiHolder.submit(
            NpsSubmitRequestBody(
                recommendationLevel,
                description,
                origin,
                allowsFeedbackUse
            )
        )
    }
}
