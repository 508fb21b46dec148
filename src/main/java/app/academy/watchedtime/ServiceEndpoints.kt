/*
 * Wraps an arbitrary endpoints object together with an integer kind, which the request base class
 * reads back as a ServiceCode. The two secondary constructors set the kind from the argument's
 * type: HealthApiV1 gets HEALTH_MINDFULNESS and CompleteDiscoveryService gets COMPLETE_DISCOVERY.
 * Any other kind must come through the primary constructor.
 */
package app.academy.watchedtime

import app.health.api.HealthApiV1
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import discovery.CompleteDiscoveryService

class ServiceEndpoints(
    val endpoints: Any,
    val kind: Int,
) : BaseRequest<Any>() {

    constructor(healthEndpoints: HealthApiV1) : this(
        endpoints = healthEndpoints,
        kind = HEALTH_MINDFULNESS,
    )

    constructor(discoveryEndpoints: CompleteDiscoveryService) : this(
        endpoints = discoveryEndpoints,
        kind = COMPLETE_DISCOVERY,
    )

    /**
     * Maps kind to the ServiceCode of the same name; any value outside 0 to 6 falls to NPS_SUBMIT,
     * so kind 7 or -1 reports NPS_SUBMIT.
     */
    override val serviceCode: ServiceCode
        get() = when (kind) {
            ACADEMY_SERIES_EPISODES_WATCHED_TIME -> ServiceCode.ACADEMY_SERIES_EPISODES_WATCHED_TIME
            COMPLETE_DISCOVERY -> ServiceCode.COMPLETE_DISCOVERY
            MEMBER_ACCOUNT_REFRESH -> ServiceCode.MEMBER_ACCOUNT_REFRESH
            BLOOM_FIRMWARE_TELEMETRY -> ServiceCode.BLOOM_FIRMWARE_TELEMETRY
            BADGES_INFO -> ServiceCode.BADGES_INFO
            HEALTH_MINDFULNESS -> ServiceCode.HEALTH_MINDFULNESS
            STREAKS_REWARD_EARNED -> ServiceCode.STREAKS_REWARD_EARNED
            else -> ServiceCode.NPS_SUBMIT
        }

    /**
     * Private, so code outside this class cannot name these kinds and must pass raw integers.
     */
    private companion object {
        const val ACADEMY_SERIES_EPISODES_WATCHED_TIME = 0
        const val COMPLETE_DISCOVERY = 1
        const val MEMBER_ACCOUNT_REFRESH = 2
        const val BLOOM_FIRMWARE_TELEMETRY = 3
        const val BADGES_INFO = 4
        const val HEALTH_MINDFULNESS = 5
        const val STREAKS_REWARD_EARNED = 6
    }
}
