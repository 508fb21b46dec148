/*
 * Runs one get-started fetch for the stored unit, casting the request's payload to ProgramApi.
 */
package program.response

import app.drararo.phase.PhaseDetailsRequest
import retrofit2.Response

class MemberProgramRequest(
    private val request: PhaseDetailsRequest,
    private val unit: String,
) {
    suspend operator fun invoke(): Response<MemberProgramResponse> = (request.payload as ProgramApi).fetchGetStarted(unit)
}
