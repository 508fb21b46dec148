/*
 * RefreshTokenUseCase runs its refresh call through this request's inherited apiCall, and reaches
 * the endpoint through the public api field.
 */
package authentication.refresh2

import app.auth.refresh.RefreshTokenApi
import app.auth.refresh.RefreshTokenResponse
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * The access-token refresh call (GET v1/member-account/refresh), reported as MEMBER_ACCOUNT_REFRESH.
 */
class RefreshTokenRequest(val api: RefreshTokenApi) : BaseRequest<RefreshTokenResponse>() {
    /**
     * A getter with no backing field that returns one fixed code on every read.
     */
    override val serviceCode: ServiceCode get() = ServiceCode.MEMBER_ACCOUNT_REFRESH
}
