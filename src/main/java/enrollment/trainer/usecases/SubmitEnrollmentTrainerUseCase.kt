/*
 * Submits the chosen personal trainer for a room. It builds the request body from the trainer id
 * and room id and sends it with the stored enrollment UUID as bearer. The response is mapped
 * either to a navigation target or to a parsed enrollment error. Only a successful mapping writes
 * the trainer into `trainerCache`, so a failed submit leaves any previously cached trainer in
 * place.
 */
package enrollment.trainer.usecases

import api.ApiResult
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.Success as Success2
import enrollment.model.EnrollmentErrorMapper
import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest
import app.ext.parseResponse
import app.enrollment6.EnrollmentNavigation
import models.ModelHolder
import app.preferences2.MemberPreferences as AppSharedPreferences
import sessionsetup.toNavigationUi
import enrollment4.EnrollmentTrainerRequestBody
import enrollment4.EnrollmentTrainerSelectDataBody
import enrollment4.SubmitEnrollmentTrainerSuspend
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import trainer2.PersonalTrainer

class SubmitEnrollmentTrainerUseCase(
    private val appSharedPreferences: AppSharedPreferences,
    private val api: SubmitEnrollmentSpecialConditionRequest,
    private val trainerCache: ModelHolder<PersonalTrainer>
) {
    suspend fun submit(roomId: Int, personalTrainer: PersonalTrainer): Result2<EnrollmentNavigation> {
        val bearer = appSharedPreferences.enrollmentUuid
        val requestData = EnrollmentTrainerSelectDataBody(personalTrainer.id)
        val body = EnrollmentTrainerRequestBody(requestData, roomId)
        // The request runs inside `api.apiCall`, which yields either `ApiResult.Success` or
        // `ApiResult.ApiError`.
        val result = api.apiCall { SubmitEnrollmentTrainerSuspend(api, bearer, body)() as Response<Any> }
        // A success with a null body falls back to `ApiResultFallback`. An API error picks its
        // error class from the message and code, then parses `errorData` into it.
        val mappedResult = when (result) {
            is ApiResult.Success -> (result.value as EnrollmentPostResponse?)?.let { Success2(it.toNavigationUi()) } ?: ApiResultFallback
            is ApiResult.ApiError -> parseResponse(EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode), result.errorData)
        }
        // The cache is written only after mapping succeeds, so it never holds a trainer the server
        // rejected.
        if (mappedResult is Success2) {
            trainerCache.model = personalTrainer
        }
        return mappedResult
    }

}
