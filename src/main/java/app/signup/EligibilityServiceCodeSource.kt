package app.signup

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// The request type picks which service this request is reported under.
class EligibilityServiceCodeSource(
    val payload: Any,
    val requestType: Int,
): BaseRequest<Any>() {
    /**
     * 0 is eligibility and 1 is MFA setup; any other value falls back to the enrollment UUID code.
     */
    override val serviceCode: ServiceCode
        get() = when (requestType) {
            0 -> ServiceCode.CLIENT_ELIGIBILITY
            1 -> ServiceCode.MEMBER_ACCOUNT_MFA_SETUP
            else -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        }
}
