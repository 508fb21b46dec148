package wearable.usecases

import auth.AuthApi
import ext.toResult
import app.preferences2.MemberPreferences

/**
 * The token-exchange half of what R8 had merged into SendHealthPermissionsStatusUseCase. Nothing
 * in the tree calls it and its AuthApi is missing, so it stays out of the build.
 */
class ExchangeTokenUseCase {
    val primary: Any
    val secondary: Any

    constructor(api: AuthApi, sharedPreferences: MemberPreferences) {
        primary = api
        secondary = sharedPreferences
    }

    /**
     * This needs the AuthApi constructor; on the other instance both casts throw.
     */
    suspend fun exchangeToken(code: String, verifier: String) =
        (primary as AuthApi).let { api ->
            val userId = (secondary as MemberPreferences).getUserId()
            api.apiCall { api.exchangeToken(code, verifier, userId) }.toResult()
        }
}
