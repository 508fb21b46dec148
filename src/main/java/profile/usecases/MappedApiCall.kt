/*
 * Fetches the badges list through the held object's apiCall and turns the answer into a Result2 of
 * grouped badges. A success with a body is mapped by toGroupModel. A missing body gives
 * ApiResultFallback, and so does a mapping exception, after it is logged. An API error is handed
 * to ErrorMapper with its code and data.
 */
package profile.usecases

import api.ApiResult
import app.badges.toGroupModel
import app.badges2.requestBadgesList
import app.badges2.BadgesListResponse
import app.badges3.BadgesList
import app.ext.logger
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MapFailure
import app.result.Result2
import walkthrough.database.WalkthroughStepDao
import app.theme.ServiceCodeSource
import app.ui.helpers.ErrorMapper

class MappedApiCall(
    private val walkthroughStepsDao: Any,
) {
    constructor(walkthroughStepsDao: WalkthroughStepDao) : this(walkthroughStepsDao as Any)

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAndMap(): Any {
        // The stored object must implement ServiceCodeSource, or this cast throws
        // ClassCastException before any request is sent.
        val service = walkthroughStepsDao as ServiceCodeSource
        @Suppress("UNCHECKED_CAST")
        return when (val result = service.apiCall { service.requestBadgesList() as retrofit2.Response<Any> }
            as ApiResult<BadgesListResponse>
        ) {
            is ApiResult.Success -> {
                result.value?.let { apiBadgesList ->
                    try {
                        val mapped: app.result.Result2<BadgesList> =
                            Result2.Success(apiBadgesList.toGroupModel())
                        mapped
                    } catch (e: Exception) {
                        // Only mapping failures are logged; a success with a null value falls
                        // through to ApiResultFallback without a log line.
                        logger.error("failed to map result: $e", throwable = e)
                        val failure: app.result.Result2<BadgesList> = MapFailure
                        failure
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }
}
