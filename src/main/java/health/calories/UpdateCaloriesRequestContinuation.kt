/*
 * Saves calories burned by sending the update body through the request's endpoint, which must be a
 * HealthApiV1 or the cast throws.
 */
package health.calories

import app.health.api.HealthApiV1

class UpdateCaloriesRequestContinuation(
    private val request: CaloriesServiceCodeProvider,
    private val body: UpdateCaloriesRequestBody
)   {
    suspend operator fun invoke(): Any? {
        return (request.endpoint as HealthApiV1)
            .saveCaloriesBurned(body)
    }
}
