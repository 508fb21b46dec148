/*
 * Wraps any payload as a request whose service code is chosen by number: 0 to 3 pick fixed codes,
 * and every other value falls to release notes.
 */
package app.chat.highlight

import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeSource(
    val payload: Any?,
    val number: Int
) : BaseRequest<Any>() {
    /**
     * Health endpoints get number 2, which maps to resting heart rate.
     */
    constructor(healthEndpoints: HealthApiV1) : this(healthEndpoints, 2)
    override val serviceCode: ServiceCode get() {
        return when (number) {
            0 -> ServiceCode.MEMBER_INFO
            1 -> ServiceCode.UPDATES_BLOOM_FIRMWARE
            2 -> ServiceCode.HEALTH_RESTING_HEART_RATE
            3 -> ServiceCode.ACADEMY_TOPICS_BY_ID
            else-> ServiceCode.MEMBER_APP_RELEASE_NOTES
        }
    }
}
