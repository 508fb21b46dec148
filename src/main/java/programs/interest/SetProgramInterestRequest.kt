/*
 * Use case that wraps an interest id in a request body and posts it through the programs API.
 */
package programs.interest

import javax.inject.Inject

class SetProgramInterestRequest @Inject constructor(
    private val api: ProgramsApi,
) {
    suspend operator fun invoke(interestId: String) =
        api.request.postProgramInterest(SetProgramInterestRequestBody(interestId))
}
