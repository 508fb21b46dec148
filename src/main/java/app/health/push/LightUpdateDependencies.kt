/*
 * Bundles the repository, the two request APIs and a logger, all read by lightUpdate.
 */
package app.health.push

import app.chipper2.EventLogger
import app.health.sensor.AlsRequest
import app.health.sensor.UvRequest
import app.mind.session.HealthDataRepository

class LightUpdateDependencies(
    val lightRepository: HealthDataRepository,
    val bodyApi: UvRequest,
    val ambientApi: AlsRequest
) {
    /**
     * Created on first access and tagged with LightNetworkModule's simple name, or with an empty
     * tag if that name is null.
     */
    val logger: EventLogger by lazy {
        EventLogger(LightNetworkModule::class.simpleName.orEmpty())
    }
}
