/*
 * Suspend single-method contract that submits personal interests and returns a list wrapped in
 * ApiResult.
 */
package dashboard.academy.personalinterests

import api.ApiResult

fun interface UpdatePersonalInterestsUseCase {

    suspend operator fun invoke(
        personalInterests: List<PersonalInterestApiModel>
    ): ApiResult<List<PersonalInterestApiModel>>
}
