/*
 * Sends an email and password login through AuthApi2.login, tagged with the member-account-login
 * service code, and returns the raw Retrofit response.
 */
package emailpassword

import app.auth.AuthApi2
import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest
import retrofit2.Response

class EmailPasswordLoginRequest(
    private val authApi: AuthApi2,
) : BaseRequest<EmailPasswordLoginResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.MEMBER_ACCOUNT_LOGIN

    /**
     * A null otpCode leaves otp null; any non-null code, even an empty one, is wrapped in its own
     * nested object.
     */
    suspend operator fun invoke(
        email: String,
        password: String,
        otpCode: String?,
    ): Response<EmailPasswordLoginResponse> = authApi.login(
        EmailPasswordLoginRequestBody(
            email = email,
            password = password,
            otp = otpCode?.let { EmailPasswordLoginOtpRequestBody(it) },
        )
    )
}
