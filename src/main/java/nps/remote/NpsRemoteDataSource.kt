/*
 * Wraps the NPS submit call in a BaseRequest with no result body, tagged with the NPS service
 * code.
 */
package nps.remote

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import nps.NpsRequest

/** The NPS answer's request (POST v1/nps/submit), as MindfulnessRepository.requestItems sends it. */
class NpsRemoteDataSource(private val request: NpsRequest) : BaseRequest<Unit>() {
    /**
     * This code marks the call's results and errors as the NPS submission.
     */
    override val serviceCode: ServiceCode get() = ServiceCode.NPS_SUBMIT

    /**
     * All four answers are passed to the request unchanged; description and origin may be null.
     */
    suspend fun npsSubmit(recommendationLevel: Int, description: String?, origin: String?, allowsFeedbackUse: Boolean) =
        request(recommendationLevel, description, origin, allowsFeedbackUse)
}
