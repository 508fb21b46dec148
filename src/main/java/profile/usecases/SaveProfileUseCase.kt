/*
 * Uploads two multipart parts through the repository's apiCall wrapper and returns the response
 * body as Success, or ApiResultFallback when the body is null. API errors are parsed into a typed
 * error class chosen by the error keyword.
 */
package profile.usecases

import app.profile2.SaveProfileRequest
import app.result.Result2
import app.result.ApiResultFallback
import app.result.PhoneValidationError
import app.result.ProfileSaveError
import app.ext.parseResponse
import api.ApiResult

class SaveProfileUseCase(
    private val repository: SaveProfileRequest
) {
    suspend operator fun invoke(
        session7: okhttp3.MultipartBody.Part?,
        exercice: okhttp3.MultipartBody.Part
    ): Result2<Any> {
        return when (val apiResult = repository.apiCall {
            repository.saveProfile(session7, exercice)
        }) {
            is ApiResult.Success -> {
                apiResult.value?.let {
                    Result2.Success(it)
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                // Only the exact keyword "validatePhone" selects PhoneValidationError; any other
                // keyword, or null, parses errorData as ProfileSaveError.
                val cls = if (apiResult.errorKeyword == "validatePhone") {
                    PhoneValidationError::class.java
                } else {
                    ProfileSaveError::class.java
                }
                parseResponse(cls, apiResult.errorData)
            }
        }
    }
}
