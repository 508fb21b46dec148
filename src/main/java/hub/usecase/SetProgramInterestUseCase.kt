package hub.usecase

import app.ext.toEmptyResult
import app.hub2.HubService
import app.result.Result2
import authentication.recoverpassword.token.ServiceCodeRequest
import programs.interest.SetProgramInterestRequestBody
import retrofit2.Response

/**
 * Tells the backend that the member is interested in a program she cannot join yet
 * (POST v1/program-interest, the program's unit as its id).
 */
class SetProgramInterestUseCase internal constructor(private val request: ServiceCodeRequest) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(unit: String): Result2<Unit> =
        request.apiCall {
            (request.api as HubService).postProgramInterest(SetProgramInterestRequestBody(unit)) as Response<Any>
        }.toEmptyResult()
}
