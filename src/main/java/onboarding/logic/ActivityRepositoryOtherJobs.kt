// Not built: the classes R8 merged into ActivityRepository.kt from other jobs (the steps goal's activity, the
// assessment's submission), moved out unchanged: OnCallServiceCodes and AssessmentService stand nowhere in the tree.
package onboarding.logic

import api.ApiResult
import app.ext.getLogger
import app.ext.toResult
import feedback.oncall.OnCallServiceCodes
import fq.StepGoalAchievedRequestBody
import app.chipper2.EventLogger
import app.mind.session.wearable.toActivityDetails
import app.onboarding7.Assessment
import app.onboarding.util.toUiAssessment
import app.result.ApiResultFallback
import app.result.DomainResult
import app.result.ApiResultFallback as MappingFailureResult
import app.ui.helpers.ErrorMapper
import assessment.AssessmentRequestBody
import assessment.AssessmentService
import com.talratix.guarda.mind.session.logic.details.GetActivityDetailsRequest

/**
 * Reports a day's step count against the member's goal to the backend through api.
 */
class ActivityRepository(private val api: OnCallServiceCodes) {
    suspend fun sendActivity(steps: Int, goal: Int, zone: String, date: String): DomainResult {
        // The time zone and date strings go into the request body exactly as the caller passes
        // them, with no formatting here.
        val body = StepGoalAchievedRequestBody(
            steps = steps,
            goal = goal,
            timeZone = zone,
            date = date
        )
        // toResult turns the call's ApiResult into the DomainResult this method returns.
        return api.apiCall { api.sendActivity(body) }.toResult()
    }
}

/**
 * Submits the member's assessment answers and returns the backend's answer, converted to the UI's
 * assessment.
 */
class SubmitAssessmentUseCase(private val api: AssessmentService) {
    suspend fun submitAssessment(assessment: ArrayList<Assessment>): DomainResult {
        val body = AssessmentRequestBody(assessment)
        // A success with a null body gives ApiResultFallback, and an API error becomes
        // ErrorMapper's result for its code and data.
        return when (val result = api.apiCall { api.submitAssessment(body) }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    DomainResult.Success(data.toUiAssessment())
                } catch (e: Exception) {
                    // A body that fails to convert is logged, and the caller gets
                    // ApiResultFallback (under its mapping-failure alias) instead of the
                    // exception.
                    EventLogger.log(getLogger(), "failed to map result: $e", e)
                    MappingFailureResult
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
