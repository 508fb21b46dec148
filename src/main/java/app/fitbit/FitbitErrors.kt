/*
 * Translates Fitbit error type strings into the app's error result objects for the auth and
 * health-data classes.
 */
package app.fitbit

import app.result.Result2
import fitbit.ApiError

internal object FitbitErrors {
    val errorsByCode: HashMap<String, Result2.ErrorResult> = hashMapOf(
        "access_denied" to FitbitAccessDenied,
        "invalid_grant" to FitbitInvalidGrant,
        "validation" to FitbitValidation,
        "unauthorized_client" to FitbitUnauthorizedClient,
        "expired_token" to FitbitExpiredToken,
        "invalid_token" to FitbitInvalidToken,
        "insufficient_permissions" to FitbitInsufficientPermissions
    )

    /**
     * Null or unlisted error types fall back to FitbitUnknown.
     */
    fun mapError(apiError: ApiError): Result2.ErrorResult =
        errorsByCode.getOrDefault(apiError.errorType.orEmpty(), FitbitUnknown)
}
