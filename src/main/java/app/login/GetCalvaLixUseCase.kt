package app.login

import api.ApiResult
import app.logging.error
import app.ui.helpers.ErrorMapper
import ext.getLogger
import calvalix.CalvaLixResponse
import links.linkPairs
import links.replaceAllPairs
import app.preferences2.DawnPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.result.ApiResultFallback as ResultFailure
import session.AuthSessionProvider

class GetCalvaLixUseCase(
    private val dawnApiClient: AuthSessionProvider,
    private val dawnPreferences: DawnPreferences
) {

    /**
     * Fetches Legal Links from the Server
     */
    suspend operator fun invoke(): Result<CalvaLixResponse?> {
        val result = dawnApiClient.apiCall { dawnApiClient.getCalvaLix() }
        return when (result) {
            is ApiResult.Success -> {
                try {
                    val data = result.value
                    if (data != null) {
                        // Only the first entry of the returned list is kept. An empty list gives
                        // Success(null).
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
                // This runs after the result is built and does not change what the caller gets.
                // Each preference is written only when its derived value is non-null, so
                // previously stored links otherwise stay.
                val response = result.data
                val linkString: String? = replaceAllPairs(response)
                if (linkString != null) {
                    dawnPreferences.calvaLix.set(linkString)
                }
                val linkMap = linkPairs(response)
                if (linkMap != null) {
                    dawnPreferences.legalLinkMap.set(linkMap)
                }
            }
        }
    }
}
