/*
 * Sends an OTP login request for an email, with an optional password and the newMfa flag, through
 * the api's apiCall wrapper and turns the outcome into a Result2.
 */
package app.authentication.otp2

import app.authentication.otp.OtpLoginCoroutine
import app.authentication.otp.ServiceCodeRequest
import app.ext.toResult
import app.result.Result2
import retrofit2.Response

class OTPLoginUseCase(
    val api: ServiceCodeRequest
) {
    suspend operator fun invoke(
        email: String,
        password: String? = null,
        newMfa: Boolean,
    ): Result2<*> {
        return api.apiCall {
            OtpLoginCoroutine(api, email, password, newMfa)() as Response<Any>
        }.toResult()
    }
}
