/*
 * Suspend single-method contract that loads personal interests wrapped in an ApiResult.
 */
package dashboard.academy.personalinterests

import api.ApiResult

fun interface GetPersonalInterestsUseCase {

    suspend operator fun invoke(): ApiResult<List<PersonalInterestApiModel>>
}
