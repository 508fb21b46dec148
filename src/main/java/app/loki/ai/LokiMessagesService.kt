/*
 * Supplies the Loki messages endpoints lazily and reports LOKI_MESSAGES as its service code to the
 * base request class.
 */
package app.loki.ai

import dagger.Lazy
import app.loki.audio.LokiMessagesApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import okhttp3.ResponseBody

class LokiMessagesService(
    val lokiEndpoints: Lazy<LokiMessagesApi>,
) : BaseRequest<ResponseBody>() {
    override val serviceCode: ServiceCode = ServiceCode.LOKI_MESSAGES
}
