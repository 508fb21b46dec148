package onboarding.logic

import api.ApiResult
import app.ext.getLogger
import mind.session.wearable.toActivityDetails
import app.logging.error
import app.activity3.ActivityDetails
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailureResult
import app.result.Result2 as DomainResult
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.mind.session.logic.details.GetActivityDetailsRequest

// ActivityRepository and SubmitAssessmentUseCase, which R8 merged into this file from other jobs (steps goal,
// assessment), are in ActivityRepositoryOtherJobs.kt (not built): their services stand nowhere in the tree.

class ActivityDetailsRepository(private val getActivityDetailsRequest: GetActivityDetailsRequest) {
    /**
     * A success with null data yields ApiResultFallback, and a mapping exception is logged as
     * MappingFailureResult.
     */
    suspend fun getActivityDetails(activityId: String, date: String): DomainResult<ActivityDetails?> =
        when (val result = getActivityDetailsRequest.invoke(date, activityId)) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    DomainResult.Success(data.toActivityDetails())
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    MappingFailureResult
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
}

