/*
 * Fetches CalvaLix data through the API client, turns the outcome into a Result and caches part of
 * a successful response in preferences. apiCall wraps the request in an ApiResult. A success value
 * is read as a list and reduced to its first entry, while API errors go through ErrorMapper. The
 * caching in also runs after the Result is built, and only for a Success.
 */
package app.login

import api.ApiResult
import app.logging.error
import app.ui.helpers.ErrorMapper
import app.ext.getLogger
import calvalix.CalvaLixResponse
import app.login.fragments.replaceAllPairs
import app.login.fragments.toLinkedHashMap
import calvalix.GetCalvaLixSuspend
import app.preferences2.DawnPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.result.ApiResultFallback as ResultFailure
import minolia.requests.ServiceCodeRequest
import retrofit2.Response

class GetCalvaLixUseCase(
    private val dawnApiClient: ServiceCodeRequest,
    private val dawnPreferences: DawnPreferences
) {

    /**
     * Fetches Legal Links from the Server
     */
    suspend operator fun invoke(): Result<CalvaLixResponse?> {
        @Suppress("UNCHECKED_CAST")
        val result = dawnApiClient.apiCall { GetCalvaLixSuspend(dawnApiClient)() as Response<Any> }
        return when (result) {
            is ApiResult.Success -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val data = result.value as List<CalvaLixResponse>?
                    if (data != null) {
                        // An empty list still succeeds, with null data.
                        Result.Success(data.firstOrNull())
                    } else {
                        ApiResultFallback
                    }
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    ResultFailure
                }
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }.also { result ->
            //store data in shared preferences
            if (result is Result.Success) {
                val response = result.data
                val linkString: String? = response?.replaceAllPairs()
                if (linkString != null) {
                    dawnPreferences.calvaLixText.set(linkString)
                }
                // Each preference is written only when its converted value is non-null, so a null
                // first entry leaves both stored values unchanged.
                val linkMap = response?.toLinkedHashMap()
                if (linkMap != null) {
                    dawnPreferences.calvaLixHyperlinks.set(linkMap)
                }
            }
        }
    }
}
