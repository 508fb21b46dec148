package academy.interests

import activity2.ActivityServiceRequest
import app.ext.toResult
import app.result.Result2
import personal.interests.PersonalInterestsBody
import retrofit2.Response

/**
 * Saves the member's personal interests (UPDATE_ACADEMY_PERSONAL_INTERESTS), from the academy intro
 * and the interests screen.
 */
class UpdatePersonalInterestsUseCase(private val request: ActivityServiceRequest) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(body: PersonalInterestsBody): Result2<Any> =
        request.apiCall { UpdatePersonalInterestsContinuation(request, body)() as Response<Any> }.toResult()
}
