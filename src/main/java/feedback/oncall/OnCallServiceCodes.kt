package feedback.oncall

import app.favorites.SessionFavoritesApi
import com.talratix.guarda.network.events.ServiceCode
import feedback.api.FeedbackApi
import app.network.request.BaseRequest

/**
 * kind selects the service code. Each secondary constructor fixes the kind for its endpoint type:
 * FeedbackApi 0, SessionFavoritesApi 1 (kind 2, the move health endpoints' code, needs the primary
 * constructor).
 */
class OnCallServiceCodes(
    val endpoints: Any?,
    val kind: Int,
) : BaseRequest<Unit>() {
    constructor(feedbackEndpoints: FeedbackApi) : this(feedbackEndpoints, 0)

    constructor(favoriteEndpoints: SessionFavoritesApi) : this(favoriteEndpoints, 1)

    // The service code is picked by the kind the request was created with.
    override val serviceCode: ServiceCode get() =
        when (kind) {
            0 -> ServiceCode.PREVENTION_ON_CALL_FEEDBACK_DISMISS
            1 -> ServiceCode.MOVE_ADD_SESSION_FAVORITES
            2 -> ServiceCode.MOVE_STEP_GOAL_ACHIEVED
            // No constructor here sets kind 3 or above, so these codes need the primary
            // constructor.
            3 -> ServiceCode.PHYSICAL_THERAPY_UPCOMING_SESSION
            else -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
        }
}
