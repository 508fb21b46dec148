/*
 * Passes each successful reaction event from the socket to updateReactions with false, and only
 * logs failures.
 */
package chat.ui

import app.result.Result2

suspend fun ChatViewModel.collectMessageReactions() {
    val flow = webSocket.subscribe("conversation:message:reaction")

    flow.collect { result ->
        when (result) {
            is Result2.Success -> {
                updateReactions(result, false)
            }

            else -> {
                logger.debug("Error collecting reaction: $result")
            }
        }
    }
}
