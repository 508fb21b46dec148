package app.academy4

import app.academy.story.AcademyRequest

/**
 * Builds the call that marks the academy survey with the given id as seen.
 */
fun AcademyRequest.surveySeenCall(surveyId: Int): suspend () -> Any? = {
    api
        .markAcademySurveySeen(surveyId = surveyId)
}
