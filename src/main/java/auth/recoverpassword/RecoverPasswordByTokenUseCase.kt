package auth.recoverpassword

import app.authentication.AuthenticationError
import app.ext.toErrorResult
import app.result.ApiResultFallback
import app.result.Result2
import authentication.recoverpassword.token.ServiceCodeRequest
import authentication.recoverpassword.token.recoverPasswordByTokenCoroutine
import retrofit2.Response

/**
 * Sets the member's new password with the token of the recovery e-mail (POST
 * v1/member-account/password-recovery/recover). The two values after the token are the new password and its
 * confirmation. A token the backend does not take (401, 404) gives an AuthenticationError.
 */
class RecoverPasswordByTokenUseCase internal constructor(private val request: ServiceCodeRequest) {
    @Suppress("UNCHECKED_CAST")
    suspend fun recoverPassword(token: String, phoneCountryCode: String, phoneNumber: String): Result2<Unit> =
        request.apiCall {
            recoverPasswordByTokenCoroutine(request, token, phoneCountryCode, phoneNumber) as Response<Any>
        }.toErrorResult { errorCode ->
            if (errorCode == 401 || errorCode == 404) AuthenticationError::class.java else ApiResultFallback::class.java
        }
}
