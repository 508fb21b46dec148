package app.account.config

import app.api2.AppApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * The member app config call (GET v1/config); GetConfigUseCase runs it through apiCall.
 */
class ConfigRequest(
    val appApi: AppApi,
) : BaseRequest<ConfigResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.MEMBER_APP_CONFIG
}
