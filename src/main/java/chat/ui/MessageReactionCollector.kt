package chat.ui

import app.result.Result2
import work.unfinished.CoroutineUtils

/**
 * Each successful reaction event goes to updateReactions with false; failures are only logged.
 */
suspend fun ChatViewModel.collectMessageReactions() {
    val flow = webSocket.subscribe("conversation:message:reaction")

    CoroutineUtils.collect(flow) { result ->
        when (result) {
            is Result2.Success -> {
                updateReactions(result, false)
            }

            else -> {
                logger.d("Error collecting reaction: $result")
            }
        }
    }
}
