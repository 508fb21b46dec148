/*
 * Applies a message's accessibility semantics: it sets the content description and registers a
 * long-click action. That action calls the callback with the message and a null offset, then
 * returns true to report the action as handled.
 */
package app.ui.avatars

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.chat.ui.model.MessageUiModel

class MessageSemanticsAction(
    private val contentDescription: String,
    private val onClick: (MessageUiModel, Offset?) -> Unit,
    private val message: MessageUiModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
        receiver[SemanticsActions.OnLongClick] = AccessibilityAction(null) {
            onClick(message, null)
            true
        }
    }
}
