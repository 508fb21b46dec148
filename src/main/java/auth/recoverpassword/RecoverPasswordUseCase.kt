package auth.recoverpassword

import app.ext.toEmptyResult
import app.result.Result2
import recoverpassword2.RecoverPasswordRequest
import recoverpassword2.RecoverPasswordSuspendLambda
import retrofit2.Response

/**
 * Asks the backend to send the member an e-mail with a link to set a new password.
 */
class RecoverPasswordUseCase(private val request: RecoverPasswordRequest) {
    @Suppress("UNCHECKED_CAST")
    suspend fun requestRecoveryEmail(email: String): Result2<Unit> =
        request.apiCall { RecoverPasswordSuspendLambda(request, email)() as Response<Unit> }.toEmptyResult()
}
