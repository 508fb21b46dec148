/*
 * Wraps either an AudioApi or a HealthSetupApi as a BaseRequest. The public constructor that is
 * called sets the kind, and the kind picks the reported service code.
 */
package academy.audio.requests

import app.audio.AudioApi
import app.network.request.BaseRequest
import app.wearable.healthsetup.HealthSetupApi
import com.talratix.guarda.network.events.ServiceCode

/** Request endpoint whose service code depends on the API it was built with. */
class AudioWatchServiceRequest private constructor(
    val api: Any,
    val kind: Int,
) : BaseRequest<Any>() {
    /**
     * Kind 0 selects ACADEMY_AUDIOS_WATCH.
     */
    constructor(api: AudioApi) : this(api, 0)

    /**
     * Only this constructor sets a kind other than 0, which reports HEALTH_CONNECT_SETUP_SEEN.
     */
    constructor(healthConnectEndpoints: HealthSetupApi) : this(healthConnectEndpoints, 1)

    override val serviceCode: ServiceCode
        get() = when (kind) {
            0 -> ServiceCode.ACADEMY_AUDIOS_WATCH
            else -> ServiceCode.HEALTH_CONNECT_SETUP_SEEN
        }
}
