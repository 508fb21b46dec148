/*
 * Request for a streamed file download; type picks the service code reported for it.
 */
package firmwareupdate

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import okhttp3.ResponseBody

class DownloadFileEvent(
    val target: Any,
    val type: Int
) : BaseRequest<ResponseBody>() {
    override val serviceCode: ServiceCode
        get() = when(type) {
            0 -> ServiceCode.UNKNOWN
            1 -> ServiceCode.PENDING_ACTIONS_TYPE_COMPLETE
            2  -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            else -> ServiceCode.DAWN_ONBOARDING_ASSESSMENT
        }
}
