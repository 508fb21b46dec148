package heartrate.logic

import com.talratix.guarda.domain.member.MemberUnitType

/**
 * Handles upload of heart rate data to the backend.
 *
 * - If the member unit is MOVE, it uses the Move health endpoints; otherwise the health endpoints.
 */
class UpdateHeartRateRequestInvoke {

    /**
     * Invokes the appropriate endpoint to upload heart rate data.
     *
     * @param type Member unit type.
     * @param handler Service handler containing Moves and Health endpoints.
     * @param body Heart rate data to upload.
     * @return The endpoint's response.
     */
    suspend operator fun invoke(
        type: MemberUnitType,
        handler: HeartRateServiceHandler,
        body: UpdateHeartRateRequestBody
    ) = when (type) {
        // Every unit type other than MOVE, including any added later, goes to the V1 health
        // endpoints.
        MemberUnitType.MOVE -> handler.moveHealthEndpoints.uploadHeartRate(body)
        else -> handler.healthEndpoints.uploadHeartRate(body)
    }
}
