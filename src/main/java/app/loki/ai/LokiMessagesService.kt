package app.loki.ai

import app.inject.LazyInstance
import app.loki.audio.LokiMessagesApi
import app.network.call.ServiceRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Failures from these calls are reported under LOKI_MESSAGES.
 */
class LokiMessagesService(
    val lokiEndpoints: LazyInstance<LokiMessagesApi>,
) : ServiceRequest() {
    override fun serviceCode(): ServiceCode = ServiceCode.LOKI_MESSAGES
}
