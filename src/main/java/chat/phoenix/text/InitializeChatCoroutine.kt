/*
 * Asks analytics to initialize the chat from the session details. On success it launches a first
 * sendMessageCoroutine in viewModelScope, and on an error it calls updateLoadingState(true).
 */
package chat.phoenix.text

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Result2 as Result

internal suspend fun PhoenixTextChatViewModel.initializeChatCoroutine() {
    val result = analytics.initializeChat(
        fenriTixDetails.orderNumber ?: 0,
        (fenriTixDetails.moodPulseBefore ?: 0) - 3,
        fenriTixDetails.sessionUuid,
        fenriTixDetails.activityDetails.activityInternalName,
    )
    if (result is Result.Success) {
        viewModelScope.launch {
            sendMessageCoroutine(isFromUser = true)
        }
    }
    if (result is Result.ErrorResult) {
        updateLoadingState(true)
    }
}
