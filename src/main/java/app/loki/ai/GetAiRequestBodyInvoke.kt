/*
 * Posts a prepared request body through the lazily supplied endpoints, fetched with get() at call
 * time.
 */
package app.loki.ai

import app.session.model.LokiBeRequestBody

internal class GetAiRequestBodyInvoke(
    private val requestService: LokiMessagesService,
    private val request: LokiBeRequestBody,
) {
    suspend fun invoke() = requestService.lokiEndpoints.get().postMessage(request)
}
