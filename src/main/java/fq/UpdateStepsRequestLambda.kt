package fq

import com.talratix.guarda.domain.member.MemberUnitType

internal class UpdateStepsRequestLambda(
    private val type: MemberUnitType,
    private val endpoints: MoveHealthStepsRequest,
    private val body: UpdateStepsRequestBody
) {
    // Move members upload through the Move health endpoints, all others through the general ones
    suspend operator fun invoke() =
        when (type) {
            // Only MOVE selects the V2 endpoints; every other MemberUnitType value goes to V1.
            MemberUnitType.MOVE -> endpoints.moveHealthEndpoints.uploadSteps(body)
            else -> endpoints.healthEndpoints.uploadSteps(body)
        }
}
