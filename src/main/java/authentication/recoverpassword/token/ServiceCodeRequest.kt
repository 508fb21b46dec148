/*
 * Wraps an untyped api object and picks the service code from an integer type: 0, 1 and 2 each map
 * to their own code, and any other value maps to HUB.
 */
package authentication.recoverpassword.token

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

internal class ServiceCodeRequest(
  val api: Any,
  private val type: Int,
) : BaseRequest<Any>() {
  override val serviceCode: ServiceCode get() = when(type) {
      0 -> ServiceCode.RECOVER_PASSWORD
      1 -> ServiceCode.ACADEMY_AUDIOS
      2 -> ServiceCode.REFERRAL_CHECK
      else -> ServiceCode.HUB
  }
}
