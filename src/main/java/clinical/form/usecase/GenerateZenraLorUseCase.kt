/*
 * Asks the API to generate a token for an injury area and session number, stores it in preferences
 * and reports the outcome as Result<Unit>.
 */
package clinical.form.usecase

import api.ApiResult
import app.ext.logger
import app.logging.error
import app.preferences2.RenravoPreferences
import app.renravo.RenravoApiClient
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ErrorFallback
import app.result.Result2 as Result
import app.ui.helpers.ErrorMapper

class GenerateZenraLorUseCase(
    private val renravoPreferences: RenravoPreferences,
    private val apiClient: RenravoApiClient,
) {
    suspend operator fun invoke(injuryArea: String, sessionNumber: String): Result<Unit> {
        // apiCall wraps the request so that failures come back as ApiResult values.
        val result = apiClient.apiCall { apiClient.generateZenraLor(injuryArea, sessionNumber) }
        return when (result) {
            is ApiResult.Success -> {
                result.value?.let {
                    try {
                        // A null token is stored as an empty string, which overwrites any earlier
                        // value.
                        renravoPreferences.zenraLorToken.set(it.getToken().orEmpty())
                        Result.Success(Unit)
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        ErrorFallback
                    }
                } ?: ApiResultFallback
            }
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
