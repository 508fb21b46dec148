/*
 * Calls getChatConfig(endpoint) on holder.value. If that value is not a ChatApi2, the cast throws
 * ClassCastException.
 */
package chat.configs

import app.chat.api.ChatApi2

class GetChatConfigsRequestContinuation(
    private val holder: EventServiceCode,
    private val endpoint: String,
) {
    suspend operator fun invoke() = with(holder.value as ChatApi2) { getChatConfig(endpoint) }
}
