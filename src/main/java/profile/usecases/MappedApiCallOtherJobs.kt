/*
 * Fetches one milestone by id and maps it to a Badge, turning every outcome into a result value. A
 * body maps through toBadgeModel, a null body gives ApiResultFallback, a mapping exception is
 * logged as MapFailure, and an API error goes to ErrorMapper.
 */
package profile.usecases

import api.ApiResult
import app.badges3.Badge
import app.chipper2.error
import app.ext.logger
import app.journey.mapping.toBadgeModel
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MapFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import milestone.care.MileStoneDetailsResponse
import milestone.care.MilestoneDetailsRequest

/**
 * The care journey's milestone-details job that R8 merged into MappedApiCall, moved out unchanged: the
 * milestone request and response it calls stand unbuilt in the care journey's part.
 */
class MappedApiCallOtherJobs(private val walkthroughStepsDao: Any) {
    @Suppress("TooGenericExceptionCaught", "ReturnCount")
    suspend fun fetchAndMapById(id: String): Any {
        // An object of any other type throws here, before any request is made.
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
                        // The exception is logged, and the caller receives only MapFailure.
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
