/*
 * Runs one survey submission through the provider's apiCall and returns the outcome as a Result2.
 */
package app.academy

import academy.survey.SurveyBody
import app.academy4.submitSurveyCall
import app.ext.toResult
import app.result.Result2
import app.schedule.pickup.PickupServiceCodeProvider
import retrofit2.Response

/**
 * Submits the academy survey's answers (ACADEMY_SURVEY_SUBMIT), for the survey screen.
 */
class SurveyRepository(private val request: PickupServiceCodeProvider) {

    /**
     * The invoked call's value is cast unchecked to Response<Any> so that toResult can build the
     * Result2.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryDetailed(surveyId: Int, body: SurveyBody): Result2<Any> =
        request.apiCall { request.submitSurveyCall(surveyId, body)() as Response<Any> }.toResult()
}
