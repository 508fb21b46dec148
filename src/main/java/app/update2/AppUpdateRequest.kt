package app.update2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Request for checking app updates; executed via AppUpdateRequestCoroutine.kt
 */
class AppUpdateRequest(
    val api: AppUpdateApi,
    val versionName: String
) : BaseRequest<AppUpdateResponse>() {

    /**
     * Tags this request with MEMBER_APP_UPDATES so network events can identify it.
     */
    override val serviceCode: ServiceCode get() = ServiceCode.MEMBER_APP_UPDATES
}
