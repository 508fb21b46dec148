/*
 * Groups the version 1 and version 2 health APIs used for sleep uploads, and tags the request with
 * the move-health sleep service code.
 */
package sleep

import app.health.api.HealthApiV1
import app.health.api.HealthApiV2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class SleepApiCall(
  val moveHealthEndpoints: HealthApiV2,
  val healthEndpoints : HealthApiV1
) : BaseRequest<Unit>() {

  override val serviceCode: ServiceCode
    get() = ServiceCode.MOVE_HEALTH_SLEEP
}
