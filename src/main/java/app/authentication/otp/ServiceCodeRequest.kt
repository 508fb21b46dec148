/*
 * Wraps an API object with a service code chosen from an integer type.
 */
package app.authentication.otp

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeRequest(val api: Any,
                         val type: Int): BaseRequest<Any>() {
    /**
     * Types 0 and 1 have their own codes; any other, say 2, gives MOVE_ONBOARDING.
     */
    override val serviceCode: ServiceCode
        get() = when (type) {
            0 -> ServiceCode.MEMBER_ACCOUNT_LOGIN_OTP
            1 -> ServiceCode.SEND_APPOINTMENTS_RESCHEDULE
            else -> ServiceCode.MOVE_ONBOARDING
        }
}
