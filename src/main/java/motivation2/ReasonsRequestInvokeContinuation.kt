package motivation2

import physiotherapy.api.PhysioSessionApi

// Suspending call run by the request: asks the API for the session feedback reasons.
class ReasonsRequestInvokeContinuation(val request: ReasonsRequestServiceCall) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Throws ClassCastException if the request was built with another API type.
        val api = request.api as PhysioSessionApi
        return api.getFeedbackReasons()
    }
}
