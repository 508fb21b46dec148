package app.chat.highlight

import app.chat.api.ChatApi2

/**
 * Returns a suspend lambda that casts the payload to ChatApi2 and fetches member info.
 */
fun GetUnreadMessagesCoroutine(source: ServiceCodeSource): suspend () -> Any? = {
    val chatApi = source.payload as ChatApi2
    chatApi.getMemberInfo()
}
