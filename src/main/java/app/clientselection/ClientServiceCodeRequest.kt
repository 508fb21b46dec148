/*
 * Pairs a service with an index; the index picks the reported service code.
 */
package app.clientselection

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ClientServiceCodeRequest(
    val service: Any?,
    val index: Int
) : BaseRequest<Any>() {

    /**
     * Builds an index-0 request, so it reports COMPANY_LIST.
     */
    constructor(clientSelectionApiService: ClientSelectionApiService) : this(clientSelectionApiService, 0)

    // The index selects which service code this request reports.
    override val serviceCode: ServiceCode get() {
        // Any index other than 0 or 1, including negatives, falls through to REFERRAL_DISMISS.
        return when (index) {
            0 -> ServiceCode.COMPANY_LIST
            1 -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            else -> ServiceCode.REFERRAL_DISMISS
        }
    }
}
