package profile.usecases

import app.ui.helpers.ErrorMapper
import app.ext.getLogger
import app.game.ui2.DraraRoNavigation
import app.profile.Profile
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
                // Result2.Loading.LOADING.
                apiResult.value?.let {
                    try {
                        Result2.Success(DraraRoNavigation.toJourneyModel(it))
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", e)
                        Result2.Loading.LOADING
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
            }
        }

        return try {
            // Only a successful result is saved, and errors pass through unchanged; if saving
            // throws, FALLBACK is returned instead of the profile.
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
