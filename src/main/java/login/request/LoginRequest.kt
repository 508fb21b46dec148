/*
 * Logs a member in with email and password by building a request body and sending it through the
 * member API, tagged with the DAWN_LOGIN service code.
 */
package login.request

import app.member.MemberApi
import com.talratix.guarda.network.events.ServiceCode
import emailpassword.EmailPasswordLoginRequestBody
import emailpassword.EmailPasswordLoginResponse
import network.apicall.ApiResponseHandler

class LoginRequest(private val loginDataSource: MemberApi) : ApiResponseHandler<EmailPasswordLoginResponse>() {
    override val serviceCode = ServiceCode.DAWN_LOGIN

    suspend fun login(
        loginId: String,
        email: String,
        password: String,
        deviceId: String,
        deviceName: String
    ): EmailPasswordLoginResponse {

        // Maps email to username, deviceId to code and deviceName to clientReference; loginId
        // travels separately as a call argument.
        val loginRequestBody = EmailPasswordLoginRequestBody(
            username = email,
            password = password,
            code = deviceId,
            clientReference = deviceName
        )

        return loginDataSource.loginWithOauth(loginId, loginRequestBody)
    }
}
