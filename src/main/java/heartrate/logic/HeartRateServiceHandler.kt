package heartrate.logic

import app.health.api.HealthApiV1
import app.health.api.HealthApiV2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Heart Rate Service Handler.
 *
 * Holds endpoints for handling heart rate requests.
 *
 * @param moveHealthEndpoints Endpoints used for Move members.
 * @param healthEndpoints Endpoints used for all other members.
 */
class HeartRateServiceHandler(
    val moveHealthEndpoints: HealthApiV2,
    val healthEndpoints: HealthApiV1
) : BaseRequest<Unit>() {
    /**
     * The same service code is reported whichever endpoint set the request goes through.
     */
    override val serviceCode: ServiceCode get() {
        return ServiceCode.MOVE_HEALTH_HEART_RATE
    }
}
