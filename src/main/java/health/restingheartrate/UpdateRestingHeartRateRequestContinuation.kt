/*
 * Forwards the body unchanged to uploadRestingHeartRate and returns that call's result.
 */
package health.restingheartrate

import app.health.api.HealthApiV1

suspend fun HealthApiV1.updateRestingHeartRate(
    body: UpdateRestingHeartRateRequestBody
) = uploadRestingHeartRate(body)
