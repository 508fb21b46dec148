/*
 * A BaseRequest that carries one of two endpoint APIs and reports the ServiceCode matching the
 * constructor that built it. Code that uses `endpoints` must cast it back to the concrete type
 * that `kind` indicates.
 */
package activity2

import app.audio.AudioApi
import app.health.api.HealthApiV2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ActivityServiceRequest :
  BaseRequest<Any> {
  // 0 for the move health endpoints, 1 for the academy endpoints
  val kind: Int
  /**
   * Typed as Any, so using it needs a cast that only succeeds for the API stored by the chosen
   * constructor.
   */
  val endpoints: Any

  constructor(moveHealthEndpoints: HealthApiV2) : super() {
    this.kind = 0
    this.endpoints = moveHealthEndpoints
  }
  constructor(endpoints: AudioApi) : super() {
    this.kind = 1
    this.endpoints = endpoints
  }

  /**
   * Any kind other than 0 maps to the academy code.
   */
  override val serviceCode: ServiceCode get() {
    return when (kind) {
      0 -> ServiceCode.MOVE_HEALTH_ACTIVITY
      else -> ServiceCode.UPDATE_ACADEMY_PERSONAL_INTERESTS
    }
  }
}
