package app.motivation

import api.ApiResult
import app.badges.BadgesApi
import app.badges.toBadgeModel
import app.badges2.BadgeInfoResponse
import app.ext.logger
import app.network.request.BaseRequest
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.theme.ServiceCodeSource
import app.ui.helpers.ErrorMapper

// Several use cases share this class; mode picks which request fetch() runs (MotivationRepositoryOtherJobs
// holds the other jobs R8 merged into it).
class MotivationRepository(
    private val source: BaseRequest<*>,
    private val mode: Int,
) {

    /**
     * The badge of the given uuid (GET v2/badges/{uuid}). Ignores mode: the source is cast to the
     * badges request whichever constructor built this instance. The id goes to the service
     * unchecked, so an empty id is sent as is.
     */
    suspend fun fetchSession(
        id: String
    ): Result2<*> {
        val service = source as ServiceCodeSource

        @Suppress("UNCHECKED_CAST")
        return when (val result = service.apiCall { (service.arg as BadgesApi).getBadge(id) as retrofit2.Response<Any> }
            as ApiResult<BadgeInfoResponse>) {
            is ApiResult.Success -> {
                val value = result.value

                if (value == null) {
                    ApiResultFallback
                } else {
                    try {
                        Result2.Success(value.toBadgeModel())
                    } catch (ex: Exception) {
                        logger.error("failed to map result: $ex", throwable = ex)
                        MappingFailure
                    }
                }
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
