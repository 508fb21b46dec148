/*
 * Pairs an endpoint object with an integer kind so the request can report a ServiceCode. The
 * secondary constructors fix kind 0 for FeedbackApi, 2 for SessionFavoritesApi and 3 for
 * StepCountApi. Invokers such as SubmitCysaRexInvoke read endpoints back and cast them.
 */
package feedback.oncall

import app.favorites.SessionFavoritesApi
import app.health.api.StepCountApi
import com.talratix.guarda.network.events.ServiceCode
import feedback.api.FeedbackApi
import app.network.request.BaseRequest

class FeedbackServiceCodes(
    val endpoints: Any?,
    val kind: Int,
) : BaseRequest<Any>() {
    constructor(feedbackEndpoints: FeedbackApi) : this(
        feedbackEndpoints,
        0,
    )

    constructor(favoriteEndpoints: SessionFavoritesApi) : this(
        favoriteEndpoints,
        2,
    )

    constructor(stepEndpoints: StepCountApi) : this(
        stepEndpoints,
        3,
    )

    // The service code is picked by the kind the request was created with.
    override val serviceCode: ServiceCode get() =
        when (kind) {
            0 -> ServiceCode.PREVENTION_ON_CALL_FEEDBACK
            // No secondary constructor yields kind 1, so only the primary constructor reaches it;
            // any kind outside 0 to 3 falls to MOVE_FEEDBACKS.
            1 -> ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
            2 -> ServiceCode.MOVE_SESSION_FAVORITES
            3 -> ServiceCode.STEP_COUNTS
            else -> ServiceCode.MOVE_FEEDBACKS
        }
}
