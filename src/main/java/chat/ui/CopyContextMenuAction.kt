/*
 * Handles the copy item of a message's context menu. It logs the event, stores the long-pressed
 * message's body in state as clipboard text, shows a copied toast on older Android versions and
 * then dismisses the typing indicator.
 */
package chat.ui

import android.os.Build
import app.chat.messages.findMessage
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R

internal fun ChatViewModel.copyContextMenuAction() {
    chatEvents.tracker.logEventWithDefaults(
        "MA_chat_copy_context_menu",
        "Chat"
    )
    state.value.let {
        val message = findMessage(it.longPressedMessageUuid, it.messages)
        // A missing message leaves nothing to copy; a message without body copies an empty text
        val body = if (message != null) message.messageBody.orEmpty() else null
        updateState { copy(messageClipboardText = body) }
        // The toast is shown only up to API 32 (Android 12L).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            updateState { copy(toastDataConfig = ToastDataConfig(messageResId = R.string.your_message_has_been_copied, isVisible = true)) }
        }
    }
    dismissTypingIndicator()
}
