/*
 * Sends the conversation to analytics and writes the reply into the last message. If the reply
 * reports that the activity ended, it closes the session, and errors update the loading state.
 */
package chat.phoenix.text

import com.talratix.guarda.loki.dordetec.request.Role
import dordetec.ChatMessage as TextConversationMessage
import kotlinx.coroutines.launch
import app.result.Result2 as Result

internal suspend fun PhoenixTextChatViewModel.sendMessageCoroutine(isFromUser: Boolean) {
    // Loading placeholders are dropped, and each remaining message is sent as USER or ASSISTANT
    // according to isFromUser.
    val result = analytics.sendMessage(messages = state.value.messages.filterNot { it.isLoading }.map {
        TextConversationMessage(
            content = it.text,
            role = if (it.isFromUser) Role.USER else Role.ASSISTANT,
        )
    })
    if (result is Result.Success) {
        val data = result.data
        result.data.message.also { text ->
            state.value.messages.toMutableList().also { messages ->
                val lastIndex = messages.lastIndex
                // The last entry of a copy is replaced by the reply text, keeping isFromUser and
                // clearing isLoading; last() throws on an empty list.
                messages[lastIndex] = messages.last().let {
                    ChatMessage(
                        text = text,
                        isFromUser = it.isFromUser,
                        isLoading = false,
                    )
                }
                updateState {
                    copy(
                        messages = messages,
                    )
                }
            }
        }
        // State and timer are closed out first, and the session-end call is launched in
        // fireAndForgetScope, so this function does not wait for it.
        if (data.activityEnd) {
            isTimerStarted = true
            updateState { copy(hasEnded = true) }
            stopTimer()
            fireAndForgetScope.launch {
                markSessionAsDoneCoroutine(
                    isDone = true,
                )
            }
        }
    }
    if (result is Result.ErrorResult) {
        updateLoadingState(isFromUser)
    }
}
