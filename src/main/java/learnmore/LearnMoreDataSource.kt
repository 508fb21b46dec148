package learnmore

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import learn.more.LearnMoreApi
import learn.more.LearnMoreResponse

/**
 * The request of the learn more screen (WearableRepository's learn-more job): a unit's content.
 */
internal class LearnMoreDataSource(private val api: LearnMoreApi) : BaseRequest<LearnMoreResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.LEARN_MORE

    suspend fun requestLearnMore(unit: String) = api.fetchLearnMore(unit)
}
