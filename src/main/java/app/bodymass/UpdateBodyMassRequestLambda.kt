/*
 * Uploads a batch of readings through the endpoint target cast to HealthApiV1.
 */
package app.bodymass

import app.health.api.HealthApiV1

suspend fun updateBodyMassRequest(s: ServiceEndpoint, updateBodyMassRequestBody: UpdateBodyMassRequestBody) =
    with(s) {
        (target as HealthApiV1).uploadBodyMass(updateBodyMassRequestBody)
    }
