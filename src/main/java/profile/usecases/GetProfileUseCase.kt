/*
 * Fetches the profile through the selector's apiCall wrapper, maps a successful response body to a
 * Profile, saves that profile through the save use case, and only then returns it. API errors go
 * through ErrorMapper instead. Mapping or saving failures are logged and come back as
 * ApiResultFallback.
 */
package profile.usecases

import app.ui.helpers.ErrorMapper
import app.ext.getLogger
import app.game.ui2.toJourneyModel
import app.logging.error
import app.profile.Profile
import app.profile2.ProfileResponse
import app.profile2.ServiceCodeSelector
import app.result.ApiResultFallback
import app.result.Result2
import api.ApiResult

class GetProfileUseCase(
    private val repository: ServiceCodeSelector,
    private val saveUseCase: SaveProfileInDatabaseUseCase
) {
    suspend operator fun invoke(): Result2<Profile> {
        val result = when (val apiResult = repository.apiCall {
            repository.getProfile()
        }) {
            is ApiResult.Success -> {
                // A null body gives FALLBACK, and a mapping exception is logged and returned as
                // FALLBACK.
                apiResult.value?.let {
                    try {
                        Result2.Success((it as ProfileResponse).toJourneyModel())
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", e)
                        ApiResultFallback
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
            }
        }

        // Only a Success result is saved, and if saving throws, the caller gets ApiResultFallback
        // instead of the mapped profile, so a profile is returned only after the save finished
        // without an exception.
        return try {
            if (result !is Result2.Success) {
                result
            } else {
                val profile = result.data
                saveUseCase(profile)
                Result2.Success(profile)
            }
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }


}
