/*
 * Declares the password-recovery request, which holds the AuthApi2 service it calls and reports
 * the member password-recovery service code.
 */
package recoverpassword2

import app.auth.AuthApi2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class RecoverPasswordRequest internal constructor(
    internal val service: AuthApi2,
) : BaseRequest<Unit>() {
    override val serviceCode = ServiceCode.MEMBER_ACCOUNT_PASSWORD_RECOVERY
}
