/*
 * Sends an untyped payload as a BaseRequest whose service code is picked by an integer kind.
 */
package login.tablet

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeProvider(
    val payload: Any,
    private val kind: Int,
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() {
            // Only 0 and 1 map to their own codes; any other kind, such as 2 or -1, falls back to
            // the enrollment code.
            return when (kind) {
                0 -> ServiceCode.MEMBER_ACCOUNT_AUTHENTICATE_QRCODE
                1 -> ServiceCode.STREAKS_INTRO
                else -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
            }
        }
}
