package academy.interests

import app.ext.toResult
import app.result.Result2
import interests.PersonalInterests
import personal.interests.PersonalInterestsResponse
import retrofit2.Response
import sections.mapping.toSectionsModel

/**
 * Loads the member's personal interests (GET_ACADEMY_PERSONAL_INTERESTS) as the chip toggles that
 * the academy intro and the interests screen show.
 */
class PersonalInterestsUseCase(private val request: ServiceCodeRequest) {

    /**
     * A success carries the mapped interests; any other outcome is handed on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result2<PersonalInterests> {
        val result = request.apiCall { PersonalInterestsContinuation(request)() as Response<Any> }.toResult()
        return if (result is Result2.Success) {
            Result2.Success((result.data as PersonalInterestsResponse).toSectionsModel())
        } else {
            result as Result2<PersonalInterests>
        }
    }
}
