/*
 * Uploads a captured media item for the current channel and user, then sends the message with the
 * uploaded file attached. On success a fresh MessageSend takes the contents, reply target and
 * channel from the given one and is sent through sendMessageRequest under the temporary uuid text.
 * On an error result an upload-error event is tracked and the temporary message is marked
 * UPLOAD_ERROR.
 */
package chat.ui

import app.chat.domain.ChatCapturedMediaItem
import app.result.Result2 as Result
import chat.message2.MessageSend
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import com.talratix.guarda.chat.logic.domain.message.MessageState

internal suspend fun ChatViewModel.uploadMediaCoroutine(
    ephemeralData: ChatCapturedMediaItem,
    text: String,
    messageSend: MessageSend
) {
    val inputs = state.value
    val uploadData = chatMediaManager.uploadMedia(
        media = ephemeralData,
        channelUuid = inputs.channelName,
        userUuid = inputs.userName
    )
    if (uploadData is Result.Success) {
        // The new send carries only this one uploaded file uuid; any files in messageSend are not
        // copied over.
        val fileUuid = listOf(uploadData.data.fileUuid)
        sendMessageRequest(
            temporaryUuid = text,
            send = MessageSend(
                contents = messageSend.contents,
                repliesToUuid = messageSend.repliesToUuid,
                files = fileUuid,
                channelUuid = messageSend.channelUuid
            )
        )
    }
    // A result that is neither Success nor ErrorResult leaves the message state unchanged.
    if (uploadData is Result.ErrorResult) {
        chatEvents.trackChatResult(ChatEvent.ErrorEvent(ChatEvent.ErrorEventType.UploadFile, null))
        updateState { copy(messages = messages.map { if (it.uuid == text) it.copy(state = MessageState.UPLOAD_ERROR) else it }) }
    }
}
