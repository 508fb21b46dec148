package app.ui.navigation

import app.academy.story.AcademyRequest
import app.academy4.surveySeenCall
import retrofit2.Response

/**
 * Tells the backend that the member has seen the academy survey (ACADEMY_SURVEY_SEEN), when the survey screen opens.
 */
class AcademySurveySeenUseCase(private val request: AcademyRequest) {

    @Suppress("UNCHECKED_CAST")
    suspend fun markSurveySeen(surveyId: Int) {
        request.apiCall { request.surveySeenCall(surveyId)() as Response<Any> }
    }
}
