/*
 * Uploads an activity payload through the HealthApiV2 stored in a request. The cast throws
 * ClassCastException if that request was built with AudioApi.
 */
package activity2

import app.health.api.HealthApiV2

class UpdateActivityContinuation(
  private val request: ActivityServiceRequest,
  private val payload: UpdateActivityRequestBody
) {
  suspend fun invoke(): Any? {
    val service = request.endpoints as HealthApiV2
    return service.uploadActivity(payload)
  }
}
