package health.acc

import app.health.api.HealthApiV1

class UpdateAlroRaRequestSuspendLambda(
    private val request: ServiceCodeProvider,
    private val body: UpdateAlroRaRequestBody
) : suspend () -> Any? {

    // Sends the body through the request's health endpoints
    override suspend fun invoke(): Any? {
        // The cast throws ClassCastException if the provider was built with the AppApi
        // constructor.
        val healthApiV1 = request.endpoints as HealthApiV1
        return healthApiV1.updateAlroRa(body)
    }
}
