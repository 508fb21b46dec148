/*
 * Draws one row of the chat list: first a spacer whose height depends on whether the neighbouring
 * message has the same sender, then either the user bubble or the bot bubble.
 */
package app.ui.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import chat.phoenix.text.ChatMessage

internal class ChatMessageItemRenderer(
    private val messages: List<ChatMessage>,
    private val listState: List<ChatMessage>,
) {

    @Composable
    fun LazyItemScope.Render(index: Int) {
        val message = messages[index]
        val isUser = message.isFromUser
        // getOrNull returns null at index 0, so the first row always gets the wide gap. For
        // example, two bot messages in a row are separated by 8, while a bot message next to a
        // user message gets 16.
        val previousMessage = listState.getOrNull(index - 1)
        val space = if (previousMessage != null &&
            previousMessage.isFromUser == message.isFromUser
        ) {
            Dimens.sizeEight
        } else {
            Dimens.sizeSixteen
        }

        Spacer(Modifier.height(space))
        if (isUser) {
            Placeholder(text = message.text)
        } else {
            MessageBubble(
                text = message.text,
                isLoading = message.isLoading,
            )
        }
    }
}
