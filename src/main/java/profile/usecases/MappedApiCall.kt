package profile.usecases

import api.ApiResult
import app.badges.BadgeMapper
import app.badges2.BadgesListResponse
import app.badges3.Badge
import app.badges3.BadgesList
import app.chipper2.error
import app.ext.logger
import app.journey.mapping.toBadgeModel
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MapFailure
import app.result.Result2
import walkthrough.database.WalkthroughStepDao
import app.theme.ServiceCodeSource
import app.ui.helpers.ErrorMapper
import milestone.care.MileStoneDetailsResponse
import milestone.care.MilestoneDetailsRequest

class MappedApiCall(
    private val walkthroughStepsDao: Any,
) {
    /**
     * The service is stored as Any. Each method casts it to the interface it needs, so passing an
     * object that lacks that interface throws ClassCastException only when that method is called.
     */
    constructor(walkthroughStepsDao: WalkthroughStepDao) : this(walkthroughStepsDao as Any)

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAndMap(): Any {
        val service = walkthroughStepsDao as ServiceCodeSource
        return when (val result: ApiResult<BadgesListResponse> =
            service.apiCall { service.getBadgesList() }
        ) {
            is ApiResult.Success -> {
                result.value?.let { apiBadgesList ->
                    try {
                        val mappedResult1: app.result.Result2<BadgesList> =
                            Result2.Success(BadgeMapper.toGroupModel(apiBadgesList))
                        mappedResult1
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        val mappedResult2: app.result.Result2<BadgesList> = MapFailure
                        mappedResult2
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught", "ReturnCount")
    suspend fun fetchAndMapById(id: String): Any {
        val service = walkthroughStepsDao as MilestoneDetailsRequest
        return when (
            val result: ApiResult<MileStoneDetailsResponse> =
                service.apiCall { service.getMilestoneDetails(id) }
        ) {
            is ApiResult.Success -> {
                result.value?.let { milestoneDetailsResponse ->
                    try {
                        val mappedResult1: app.result.Result2<Badge> =
                            Result2.Success(milestoneDetailsResponse.toBadgeModel())
                        mappedResult1
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        val mappedResult2: app.result.Result2<Badge> = MapFailure
                        mappedResult2
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }
}
