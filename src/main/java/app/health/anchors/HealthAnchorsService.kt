/*
 * Holds both health API clients and reports MOVE_HEALTH_ANCHORS as its service code to the base
 * request class. Fetching is delegated to HealthAnchorsRequestInvoke, which receives this service
 * and picks the client by unit type.
 */
package app.health.anchors

import app.health.api.HealthApiV1
import app.health.api.HealthApiV2
import app.network.request.BaseRequest
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.network.events.ServiceCode

internal class HealthAnchorsService(
    val moveHealthApiService: HealthApiV2,
    val healthApiService: HealthApiV1,
) : BaseRequest<HealthAnchorsResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.MOVE_HEALTH_ANCHORS

    /** The member's anchors from the API of her unit. */
    suspend fun fetchOtherActivity(unitType: MemberUnitType) = HealthAnchorsRequestInvoke(unitType, this).invoke()
}
