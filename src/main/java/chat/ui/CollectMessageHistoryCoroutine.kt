/*
 * Requests one page of message history over the socket and feeds the reply into the view model.
 * The channel name and omitCustomTypes come from the current state, while direction and cursor
 * come from the caller's options. On a successful emit the used cursors are cleared, the loading
 * indicators are hidden and applyHistory receives the result. On a failed emit any earlier
 * historyJob is cancelled and replaced by one running handleHistoryPaginationError.
 */
package chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.history.ChatHistoryAction
import app.result.Result2 as Result
import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import com.talratix.guarda.chat.logic.history.MessageHistoryRequest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import app.ext.toOrgJsonValue
import org.json.JSONObject

internal suspend fun ChatViewModel.collectMessageHistory(
    options: MessageHistoryOptions,
    action: ChatHistoryAction
) {
    try {
        val channelName = state.value.channelName
        // A null configs gives a null omitCustomTypes, which is passed into the request as it is.
        val omitCustomTypes = state.value.configs?.omitCustomTypes
        val request = MessageHistoryRequest(
            channelUuid = channelName,
            options = MessageHistoryOptions(
                direction = options.direction,
                cursor = options.cursor,
                omitCustomTypes = omitCustomTypes
            )
        )
        // encodeDefaults = true keeps properties that are still at their default values in the
        // payload, so unset options are sent too.
        val payloadJson: JSONObject = Json { encodeDefaults = true }.encodeToJsonElement(request).toOrgJsonValue() as JSONObject
        val result = webSocket.emit("conversation:message:page", arrayOf(payloadJson))
        if (result is Result.Success) {
            // Clears the cursor used up by this direction; BOTH clears both.
            when (options.direction) {
                DirectionType.OLDER -> olderCursor = null
                DirectionType.NEWER -> newerCursor = null
                DirectionType.BOTH -> {
                    olderCursor = null
                    newerCursor = null
                }

                // With no direction, neither cursor is touched.
                null -> {}
            }
            updateState { copy(isMessageListLoadingVisible = false, isFullscreenLoading = false) }
            applyHistory(result, options.direction, options.cursor, action)
            // The loading counters and flags are reset only after applyHistory has run.
            loadingCount = 0
            isHistoryLoading = false
        } else {
            // Cancelling first means at most one error handler started here is running at a time.
            historyJob?.cancel()
            historyJob = viewModelScope.launch {
                handleHistoryPaginationError()
            }
            logger.debug("Error collecting message history: $result")
        }
    } catch (e: Exception) {
        // An exception resets only these three flags; loadingCount and the loading indicators in
        // state keep their values.
        logger.error("Exception in collectMessageHistory: ${e.message}")
        isHistoryLoading = false
        isLoadingOlder = false
        isLoadingNewer = false
    }
}
