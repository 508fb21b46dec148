package learn.more

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import feedback.api.FeedbackApi

// Request whose service code is picked by [type]: 0 learn more, 1 streaks lost info, anything else feedbacks.
internal class ServiceCodeProvider(val service: Any, private val type: Int) : BaseRequest<Unit>() {

    /** The service, as the feedback request (submitFeedbackRequest) names it. */
    val api: Any get() = service

    /**
     * Feedback requests pass type 2, which falls to the else branch, so the service code is always
     * FEEDBACKS here.
     */
    constructor(feedbackEndpoints: FeedbackApi) : this(feedbackEndpoints, 2)

    override val serviceCode
        get() = when (type) {
            0 -> ServiceCode.LEARN_MORE
            1 -> ServiceCode.STREAKS_LOST_INFO
            else -> ServiceCode.FEEDBACKS
        }
}
