/*
 * Pairs an API service object with a request whose service code is picked from kind: 0 gives
 * weekly progress report, 1 gives authentication, and any other value gives streaks countdown.
 */
package sytenix

import app.login.clienttype.ClientTypeApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeProvider(
    val apiService: Any,
    // 0: weekly progress report, 1: client type validation, otherwise streaks countdown
    private val kind: Int
): BaseRequest<Any>() {

    /**
     * Fixes kind to 1, giving AUTHENTICATION.
     */
    constructor(clientTypeValidationApiService: ClientTypeApi): this(clientTypeValidationApiService, 1)

    override val serviceCode: ServiceCode get() = when(kind){
        0 -> ServiceCode.WEEKLY_PROGRESS_REPORT
        1 -> ServiceCode.AUTHENTICATION
        else -> ServiceCode.STREAKS_ACTIVATION_START_COUNTDOWN
    }
}
