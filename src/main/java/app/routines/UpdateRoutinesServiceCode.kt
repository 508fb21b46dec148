package app.routines

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// Shared request type: kind selects which service code is reported for the payload
class UpdateRoutinesServiceCode(
    val payload: Any,
    val kind: Int,
) : BaseRequest<Any>() {

    override val serviceCode: ServiceCode get() {
        // Only 0 and 1 are mapped explicitly. Every other value, including negatives, reports
        // ACADEMY_SEARCH_SUGGESTIONS.
        return when(kind) {
            0 -> ServiceCode.DAWN_ROUTINES_UPDATE
            1 -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
            else -> ServiceCode.ACADEMY_SEARCH_SUGGESTIONS
        }
    }
}
