package activation.journey

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * The Unit result matches the Response<Unit> that markKitVideoViewed returns.
 */
class MarkKitVideoAsWatchedRequest(
    val api: ActivationJourneyApi
) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode = ServiceCode.ACTIVATION_JOURNEY_KIT_VIDEO_WATCHED
}
