package app.academy4

import app.audio.AudioApi
import app.schedule.pickup.PickupServiceCodeProvider
import academy.survey.SurveyBody

/**
 * Builds the call that submits the answers of the academy survey with the given id.
 */
fun PickupServiceCodeProvider.submitSurveyCall(surveyId: Int, serviceCode: SurveyBody): suspend () -> Any? = {
    (payload as AudioApi)
        .submitAcademySurvey(surveyId, serviceCode)
}
