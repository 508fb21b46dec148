package app.drararo.phase

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * payload is untyped and cast by callers. Any code outside 0 to 2 reports ServiceCode.ME.
 */
class PhaseDetailsRequest(
    val payload: Any,
    private val kind: Int
) : BaseRequest<Any>() {
    // The kind of request decides which service code is reported
    @Suppress("MagicNumber")
    override val serviceCode: ServiceCode get() = when (kind) {
        0 -> ServiceCode.CARE_JOURNEY_PHASES
        1 -> ServiceCode.GET_STARTED
        2 -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        else -> ServiceCode.ME
    }
}
