package program.response

import Qs.PhaseDetailsServiceCode
import hO.D_2

class MemberProgramRequest(
    private val request: PhaseDetailsServiceCode,
    private val unit: String,
) {
    /**
     * Precondition: request.payload must be a ProgramApi, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(): D_2<MemberProgramResponse> = (request.payload as ProgramApi).fetchGetStarted(unit)
}
