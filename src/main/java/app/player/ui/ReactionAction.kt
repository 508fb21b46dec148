/*
 * ReactionAction is a no-argument callback whose behaviour depends on kind and whose three
 * captured values are cast per branch. Kind 0 ends a hold by reporting the stored progress and
 * clearing the pressed flag. Every other kind forwards a message and a string to the chat view
 * model.
 */
package app.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import chat.ui.ChatViewModel
import chat.message2.Message2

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
                // Progress is reported before pressed is cleared, so the callback still sees the
                // press as active.
                onValue(progress.floatValue)
                pressed.value = false
            }
            // Its body is the chat view model's onEmojiClick (moved out).
            else -> (source as ChatViewModel).onEmojiClick(owner as Message2, extra as String)
        }
    }
}
