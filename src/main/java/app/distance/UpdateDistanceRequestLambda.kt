/*
 * A suspendable call that uploads a batch of distance readings through the request's health API
 * service.
 */
package app.distance

import app.health.api.HealthApiV1
import app.request.UpdateDistanceRequest

class UpdateDistanceRequestLambda(
    val request: UpdateDistanceRequest,
    val body: UpdateDistanceRequestBody
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return (request.service as HealthApiV1).uploadDistance(body)
    }
}
