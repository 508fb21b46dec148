/*
 * Sends a request to create a mini form from an injury area and session number. It builds the
 * ZenraLorBody inside the block passed to api.executeRetrofitCall and returns the Result that call
 * yields.
 */
package zenralor

import app.onboarding.ServiceCodeSource

object GenerateZenraLorRequest {
    /**
     * Operator invoke lets callers use GenerateZenraLorRequest(api, injuryArea,
     * sessionNumber) like a function call.
     */
    suspend operator fun invoke(
        api: ServiceCodeSource,
        injuryArea: String,
        sessionNumber: String
    ): Result<MiniFormResponse?> {
        return api.executeRetrofitCall {
            val endpoint = api.getEndpoint()

            val body = ZenraLorBody(
                injuryArea = injuryArea,
                sessionNumber = sessionNumber
            )

            endpoint.createZenraLor(renravoBody = body)
        }
    }
}
