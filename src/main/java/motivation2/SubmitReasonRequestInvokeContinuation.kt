package motivation2

import physiotherapy.api.PhysioSessionApi

// Suspending call run by the request: posts the chosen reason and its free text to the API.
class SubmitReasonRequestInvokeContinuation(
    val request: SubmitReasonServiceCall,
    val key: String,
    val freeText: String?,
) : suspend () -> Any? {
    /**
     * A new body is built on each invocation. A cast failure throws if api is not a
     * PhysioSessionApi.
     */
    override suspend fun invoke(): Any? {
        val api = request.api as PhysioSessionApi
        val body = SubmitReasonRequestBody(key, freeText)
        return api.submitFeedbackReasons(body)
    }
}
