package app.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import chat.ui.ChatUiState
import app.chat.ui.ChatViewModel
import chat.message2.Message2
import chat.message2.MessageReactionSend
import chat.ui.MessageReactionSendJob
import kotlinx.coroutines.launch

/**
 * kind 0 ends a hold. Any other kind treats owner, source and extra as message, view model and
 * emoji.
 */
internal class ReactionAction(
    private val owner: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onValue = owner as (Float) -> Unit
                val progress = source as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val pressed = extra as MutableState<Boolean>
                // The current progress is reported before pressed is cleared.
                onValue(progress.floatValue)
                pressed.value = false
            }
            else -> {
                val message = owner as Message2
                val viewModel = source as ChatViewModel
                var emoji = extra as String?
                val reactions = message.reactions
                // The user's own reaction with the same emoji toggles it off.
                val reactionRemoved = reactions.any { reaction ->
                    reaction.userUuid == (viewModel.uiState.value as ChatUiState).userName && reaction.emoji == emoji
                }
                if (reactionRemoved) {
                    AnalyticsTracker.logEventWithDefaults(viewModel.chatEvents.firebaseAnalytics, "MA_chat_reaction_removed", "Chat")
                    // A null emoji in the request below marks a removal rather than a new
                    // reaction.
                    emoji = null
                } else {
                    AnalyticsTracker.logEventWithDefaults(viewModel.chatEvents.firebaseAnalytics, "MA_chat_reaction_added", "Chat")
                }
                // State is read again here, after the analytics call.
                val state = viewModel.uiState.value as ChatUiState
                // If no message is long-pressed, an empty string is sent as the message id.
                val reaction = MessageReactionSend(state.channelName, state.longPressedMessageUuid ?: "", emoji)
                viewModel.viewModelScope.launch(block = MessageReactionSendJob(viewModel, reaction, null))
                viewModel.dismissTypingIndicator()
            }
        }
    }
}
