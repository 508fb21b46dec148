/*
 * requestType 0 selects CARE_JOURNEY_MILESTONES and 1 selects GET_ENROLLMENT_UUID_TYPE_KEY. Any
 * other value, such as 2 or -1, selects BADGES_ASSIGN.
 */
package app.drararo

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class MilestonesServiceCodeProvider(
    val target: Any?,
    val requestType: Int
) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() {
        return when (requestType) {
            0 -> ServiceCode.CARE_JOURNEY_MILESTONES
            1 -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
            else -> ServiceCode.BADGES_ASSIGN
        }
    }
}
